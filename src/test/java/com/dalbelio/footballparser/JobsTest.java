package com.dalbelio.footballparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	Application mApp = RuntimeEnvironment.getApplication();
	ShadowLooper mMainLooper = shadowOf(Looper.getMainLooper());

	@Before
	public void setUp() throws Exception {
		RunApp.host();
	}

	@Test
	public void startShowsTheSplashThenTheMenuAfterFourSecondsAndTheAd() {
		Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		assertTrue(splash.myAdController.isLoaded());
		mMainLooper.idleFor(Duration.ofMillis(3800));
		assertNull(shadowOf(mApp).getNextStartedActivity());
		mMainLooper.idleFor(Duration.ofMillis(200));
		assertFalse(splash.myAdController.isLoaded());
		assertEquals(MenuScreenActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}

/*
 * Starts loading an interstitial and waits four seconds. If the ad has loaded it is shown, and
 * MenuScreenActivity opens when it closes; otherwise the menu opens at once. onDestroy removes the
 * pending runnable so it cannot run after the activity is gone.
 */
package com.dalbelio.footballparser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.dalbelio.worldcupfootballresult.R;

public class SplashScreen extends Activity {
	Handler mHandler = new Handler();
	AdControllerPanel_test myAdController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.layout_splash);
		myAdController = new AdControllerPanel_test();
		myAdController.LoadFullScreenAddClass(this);
		// Delay in milliseconds. An ad still loading at that moment is skipped.
		mHandler.postDelayed(mRunnable, 4000);
	}

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (myAdController.isLoaded()) {
				myAdController.show();
				// Registered after show. The listener is only read when the ad closes, so it still
				// takes effect.
				myAdController.setAdListener(new AdControllerPanel_test.CAdListener() {
					@Override
					public void onAdClosed() {
						startActivity(new Intent(SplashScreen.this, MenuScreenActivity.class));
						finish();
					}
				});
			} else {
				startActivity(new Intent(SplashScreen.this, MenuScreenActivity.class));
				finish();
			}
		}
	};

	@Override
	protected void onDestroy() {
		try {
			mHandler.removeCallbacks(mRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}

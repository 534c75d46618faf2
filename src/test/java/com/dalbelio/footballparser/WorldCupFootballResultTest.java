/*
 * Checks the app's screens against the local HTTP server that RunApp.host serves from stubs/data.
 * It covers the splash timing and ad, the group table, the history list per year, the fixture
 * adapter's row layouts and the market intents. Navigation is followed by relaunching the next
 * started intent through RunApp.launch. The main looper is advanced by hand, so every timed step
 * appears explicitly in the test.
 */
package com.dalbelio.footballparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalbelio.adapter.Adapter_fixture;
import com.dalbelio.worldcupfootballresult.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WorldCupFootballResultTest {
	Application mApp = RuntimeEnvironment.getApplication();
	ShadowLooper mMainLooper = shadowOf(Looper.getMainLooper());

	@Before
	public void setUp() throws Exception {
		// The server starts only once per JVM, because start returns when one already exists. The
		// executor override makes each fetch complete before the posting call returns.
		RunApp.host();
	}

	@Test
	public void startShowsTheSplashThenTheMenuAfterFourSecondsAndTheAd() {
		Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		assertTrue(splash.myAdController.isLoaded());
		// After 3800 ms nothing has been started yet. The next 200 ms reach four seconds, when the
		// menu starts. isLoaded turning false shows that the interstitial's show was called, since
		// show is the only thing that clears it.
		mMainLooper.idleFor(Duration.ofMillis(3800));
		assertNull(shadowOf(mApp).getNextStartedActivity());
		mMainLooper.idleFor(Duration.ofMillis(200));
		assertFalse(splash.myAdController.isLoaded());
		assertEquals(MenuScreenActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	private MenuScreenActivity menu() {
		return Robolectric.buildActivity(MenuScreenActivity.class).setup().get();
	}

	/**
	 * Clicks the view, then drains the looper so posted work such as an ad's close callback runs,
	 * and launches whatever activity was started. An activity start is required, because launch
	 * reads the intent's component.
	 */
	private Activity tap(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		mMainLooper.idle();
		return RunApp.launch(shadowOf(mApp).getNextStartedActivity());
	}

	/**
	 * Returns null for a text view that is not visible, so assertNull checks that a row hides a
	 * field rather than showing it empty.
	 */
	private String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
	}

	@Test
	public void groupTablesShowEachTeamWithItsGroupOnTheFirstOnly() throws Exception {
		ListView list = (ListView) tap(menu(), R.id.team).findViewById(R.id.listView_group_table);
		// The group label appears at indexes 0 and 4 but not 3, so it shows only on a group's
		// first row. With four teams per group, Group B begins at index 4.
		assertEquals(32, list.getAdapter().getCount());
		View brazil = list.getAdapter().getView(0, null, list);
		assertEquals("Group A", text(brazil, R.id.textView_group));
		assertEquals("Brazil", text(brazil, R.id.textView_team));
		// The values are played, won, drawn, lost, goal difference and points, joined by spaces.
		// Brazil played 3, won 2, drew 1, lost 0, has a goal difference of +5, and has 7 points
		// (2×3 + 1).
		assertEquals("3 2 1 0 5 7", text(brazil, R.id.textView_play) + " " + text(brazil, R.id.textView_win) + " " + text(brazil, R.id.textView_draw) + " " + text(brazil, R.id.textView_lose) + " " + text(brazil, R.id.textView_gd) + " " + text(brazil, R.id.textView_points));
		View cameroon = list.getAdapter().getView(3, null, list);
		assertNull(text(cameroon, R.id.textView_group));
		assertEquals("Cameroon", text(cameroon, R.id.textView_team));
		assertEquals("-8", text(cameroon, R.id.textView_gd));
		assertEquals("0", text(cameroon, R.id.textView_points));
		assertEquals("Group B", text(list.getAdapter().getView(4, null, list), R.id.textView_group));
	}

	@Test
	public void groupTablesWithNoAnswerToastNoDataFound() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The data callback is called directly with null, which is what the fetch returns on
		// failure. The looper is then idled before the toast is read.
		activity.OnGetData(null);
		mMainLooper.idle();
		assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scrollStoppingLoadsTheVisibleFlagsAndRedraws() throws Exception {
		ListView list = (ListView) tap(menu(), R.id.team).findViewById(R.id.listView_group_table);
		final int[] redraws = { 0 };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				redraws[0]++;
			}
		});
		// reportScrollStateChange is the private ListView path that tells its scroll listener
		// about a new state. A fling must cause no onChanged call, while settling to idle must
		// cause exactly one.
		ReflectionHelpers.callInstanceMethod(list, "reportScrollStateChange", ClassParameter.from(int.class, OnScrollListener.SCROLL_STATE_FLING));
		assertEquals(0, redraws[0]);
		ReflectionHelpers.callInstanceMethod(list, "reportScrollStateChange", ClassParameter.from(int.class, OnScrollListener.SCROLL_STATE_IDLE));
		assertEquals(1, redraws[0]);
	}

	@Test
	public void historyShowsTheChosenYearsMatchesWithTheRoundCarriedDown() throws Exception {
		Activity history = tap(menu(), R.id.history);
		Spinner years = (Spinner) history.findViewById(R.id.spinner_years);
		assertEquals(View.VISIBLE, years.getVisibility());
		// 1930 is selected by default, and its served file yields 18 match rows.
		assertEquals("1930", years.getSelectedItem());
		ListView list = (ListView) history.findViewById(R.id.listView_group_table);
		assertEquals(18, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// Rows 1 and 17 show "Group 1" and "Final", so each row displays a round label taken from
		// the data.
		assertEquals("Round: Group 1", text(row, R.id.textView_time));
		assertEquals("Argentina", text(row, R.id.textView_team1));
		assertEquals("France", text(row, R.id.textView_team2));
		assertEquals("1-0", text(row, R.id.textView_result));
		assertEquals("Round: Final", text(list.getAdapter().getView(17, null, list), R.id.textView_time));
	}

	@Test
	public void historyOfAYearTheServerLacksToastsNoDataFoundAndEmptiesTheList() throws Exception {
		Activity history = tap(menu(), R.id.history);
		((Spinner) history.findViewById(R.id.spinner_years)).setSelection(3);
		mMainLooper.idleFor(Duration.ofMillis(100));
		assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) history.findViewById(R.id.listView_group_table)).getAdapter().getCount());
	}

	@Test
	public void rateOpensTheAppsMarketPage() {
		menu().findViewById(R.id.rate).performClick();
		Intent rate = shadowOf(mApp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The URI carries the application id, so changing that id changes this expected string.
		assertEquals("market://details?id=com.dalbelio.worldcupfootballresult", rate.getDataString());
	}

	@Test
	public void moreAppsOpensTheMarketSearchAndWithNoMarketNothingHappens() {
		MenuScreenActivity menu = menu();
		menu.findViewById(R.id.fixture).performClick();
		Intent more = shadowOf(mApp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?id=Sample+studio", more.getDataString());
		// With checkActivities(true), starting an intent that no activity resolves fails. The
		// second click then records no start, and the assertions expect the menu to stay open.
		shadowOf(mApp).checkActivities(true);
		menu.findViewById(R.id.fixture).performClick();
		assertNull(shadowOf(mApp).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void menuAndHistoryShowBannersAndHistoryOpensOnceTheInterstitialIsClosed() throws Exception {
		MenuScreenActivity menu = menu();
		ViewGroup banner = (ViewGroup) menu.findViewById(R.id.layout_add_view);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The click starts nothing at once. Only after idling, once the interstitial's close
		// callback posted to the main looper has run, is the history screen started.
		menu.findViewById(R.id.history).performClick();
		assertNull(shadowOf(mApp).getNextStartedActivity());
		mMainLooper.idle();
		Activity history = RunApp.launch(shadowOf(mApp).getNextStartedActivity());
		assertTrue(history instanceof HistoryActivity);
		banner = (ViewGroup) history.findViewById(R.id.layout_add_view1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void fixtureRowsShowPlayedAndUnplayedMatches() {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		// "x" marks missing values. The seventh and eighth values reappear in the score views with
		// the dash turned into a line break ("1-1" becomes "1\n1"). The last value, "A", is
		// appended to the time as "Group-A".
		rows.add(new String[] { "12 June", "17:00", "Brazil", "Croatia", "3-1", "", "1-1", "0-1", "", "A" });
		rows.add(new String[] { "x", "16:00", "Mexico", "Cameroon", "x", "", "", "", "", "A" });
		Adapter_fixture adapter = new Adapter_fixture(mApp, rows);
		View played = adapter.getView(0, null, null);
		assertEquals("12 June", text(played, R.id.textView_date));
		assertEquals("17:00\nGroup-A", text(played, R.id.textView_time));
		assertEquals("Brazil", text(played, R.id.textView_team1));
		assertEquals("1\n1", text(played, R.id.textView_team_score1));
		assertEquals("0\n1", text(played, R.id.textView_team_score2));
		assertEquals("3-1", text(played, R.id.textView_result));
		assertEquals(drawable(R.drawable.group_vs_red), played.findViewById(R.id.layout_team1).getBackground().getConstantState());
		assertEquals(drawable(R.drawable.blank_flag), ((ImageView) played.findViewById(R.id.img_cou1)).getDrawable().getConstantState());
		View unplayed = adapter.getView(1, null, null);
		// An unplayed row hides its "x" date, shows "VS" in place of the result, and takes the
		// green background instead of the red one.
		assertNull(text(unplayed, R.id.textView_date));
		assertEquals("VS", text(unplayed, R.id.textView_result));
		assertEquals(drawable(R.drawable.group_vs_green), unplayed.findViewById(R.id.layout_team1).getBackground().getConstantState());
	}

	/**
	 * Drawables loaded twice are distinct objects, so the test compares their constant states,
	 * which loads of the same resource share.
	 */
	private Drawable.ConstantState drawable(int id) {
		return mApp.getDrawable(id).getConstantState();
	}
}

/*
 * Drives the whole app inside the JVM. host starts the HTTP server and makes background tasks
 * finish before their caller continues. run opens the launcher activity and applies each tap.
 * settle is called after every step: it advances the main looper, adopts any newly started in-app
 * activity and prints what that activity shows. mActivity and mToasts carry state from one settle
 * call to the next, so settle must run before the first tap.
 */
package com.dalbelio.footballparser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalbelio.worldcupfootballresult.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import resultsserver.ResultsServer;

// The app's host here: mvn test -Dtest=RunApp -Dtaps=team (view id names, comma-separated;
// spinner_years=1998 selects that entry). Launches the manifest's launcher activity under
// Robolectric, lets 4 s pass, follows each activity started, performs the taps and prints each screen.
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	Application mApp;
	Activity mActivity;
	int mToasts = 0;

	// the host's part the tests share: the results server stand-in, and ParserFootball's
	// background thread run to its end before the caller goes on
	public static void host() throws IOException {
		ResultsServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url), new File("stubs/data"));
		// Each task gets its own thread, but the caller joins it, so a network fetch completes
		// before the code that posted it goes on. An interrupt is rethrown unchecked.
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			Thread thread = new Thread(r);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
	}

	// starts an activity of the app's as Android would, and lets it load
	public static Activity launch(Intent intent) throws Exception {
		// The class named in the intent's component is loaded by name and taken through create,
		// start and resume with that intent. The 100 ms idle then drains messages posted while it
		// loaded.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	@Test
	public void run() throws Exception {
		host();
		mApp = RuntimeEnvironment.getApplication();
		mApp.startActivity(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName()));
		// The zero-length idle opens the splash screen. The four seconds that follow let its
		// delayed start of the next screen fire.
		settle(Duration.ZERO);
		settle(Duration.ofSeconds(4));
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty())
				continue;
			// The split has a limit of 2, so "spinner_years=1998" yields the view name and the
			// entry text. A bare name yields one part and is clicked instead.
			String[] name = tap.split("=", 2);
			System.out.println("-- tap " + tap);
			View view = mActivity.findViewById(mApp.getResources().getIdentifier(name[0], "id", mApp.getPackageName()));
			if (name.length == 2) {
				Spinner spinner = (Spinner) view;
				for (int i = 0; i < spinner.getCount(); i++)
					if (spinner.getItemAtPosition(i).toString().equals(name[1]))
						spinner.setSelection(i);
			} else {
				view.performClick();
			}
			settle(Duration.ZERO);
		}
	}

	private void settle(Duration time) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(time);
		Intent next;
		// Intents without a component target another app and are only printed. Each other intent
		// replaces mActivity, so after a chain of starts the last one started is the one shown.
		while ((next = shadowOf(mApp).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				System.out.println("leaves the app: " + next.getAction() + " " + next.getData());
				continue;
			}
			mActivity = launch(next);
		}
		List<String> rows = new ArrayList<String>();
		StringBuilder texts = new StringBuilder();
		show(mActivity.getWindow().getDecorView(), texts, rows);
		System.out.println("== " + mActivity.getClass().getSimpleName() + ":" + texts);
		for (String row : rows)
			System.out.println("  row:" + row);
		// Only a count above the last one seen prints, so each toast is reported once.
		if (ShadowToast.shownToastCount() > mToasts) {
			mToasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private void show(View view, StringBuilder texts, List<String> rows) {
		// Hidden and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof ListView) {
			ListAdapter adapter = ((ListView) view).getAdapter();
			// A ListView holds only its on-screen rows as children, so each row is built fresh
			// from the adapter, and its texts become one row line.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				StringBuilder row = new StringBuilder();
				show(adapter.getView(i, null, (ListView) view), row, rows);
				rows.add(row.toString());
			}
		} else if (view instanceof Spinner) {
			texts.append(" [").append(((Spinner) view).getSelectedItem()).append("]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				show(((ViewGroup) view).getChildAt(i), texts, rows);
		} else if (view instanceof TextView) {
			texts.append(" ").append(((TextView) view).getText().toString().replace("\n", " / "));
		} else if (view instanceof AdView) {
			texts.append(" [ad]");
		}
	}
}

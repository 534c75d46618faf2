/*
 * Menu screen with a banner, a preloaded interstitial and four buttons: history, the team table, a
 * store search and this app's store page. The history button shows the interstitial first when one
 * has loaded and opens HistoryActivity after it closes. Otherwise it opens HistoryActivity at
 * once.
 */
package com.dalbelio.footballparser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.dalbelio.worldcupfootballresult.R;

public class MenuScreenActivity extends Activity {
	AdControllerPanel_test mAdControllerPanel_test;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.menu_screen);
		mAdControllerPanel_test = new AdControllerPanel_test();
		mAdControllerPanel_test.LoadFullScreenAddClass(this);
		refreshAddView();
	}
	private void refreshAddView() {
		RelativeLayout adcon = (RelativeLayout) findViewById(R.id.layout_add_view);
		mAdControllerPanel_test.LoadBanner(this, adcon);
		findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdControllerPanel_test.isLoaded()) {
					mAdControllerPanel_test.show();
					// Starts loading the next interstitial while the current one stays on screen.
					// The close callback of the ad on screen reads the listener field when it
					// fires, so the listener set next still opens HistoryActivity.
					mAdControllerPanel_test.LoadFullScreenAddClass(MenuScreenActivity.this);
					mAdControllerPanel_test.setAdListener(new AdControllerPanel_test.CAdListener() {
						@Override
						public void onAdClosed() {
							startActivity(new Intent(getApplicationContext(), HistoryActivity.class));
						}
					});
				} else {
					startActivity(new Intent(getApplicationContext(), HistoryActivity.class));
				}

			}
		});
		findViewById(R.id.team).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), MainActivity.class));

			}
		});
		findViewById(R.id.fixture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent moreApps = new Intent(Intent.ACTION_VIEW);
					moreApps.setData(Uri.parse("market://search?id=Sample+studio"));
					startActivity(moreApps);
				} catch (Exception e) {
				}
			}
		});
		findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent rateme = new Intent(Intent.ACTION_VIEW);
					// Builds the store link for this app from its own package name.
					rateme.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
					startActivity(rateme);
				} catch (Exception e) {
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

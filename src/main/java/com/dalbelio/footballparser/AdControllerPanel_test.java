/*
 * Loads Google Mobile Ads banners and interstitials and passes the interstitial's close event on
 * to a listener the caller supplies. LoadBanner builds a new banner inside a given container.
 * LoadFullScreenAddClass replaces the held interstitial. Callers check isLoaded before show, and
 * register a CAdListener through setAdListener before the ad is closed.
 */
package com.dalbelio.footballparser;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalbelio.worldcupfootballresult.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdControllerPanel_test {
	InterstitialAd interstitial;
	Activity mActivity = null;
	public interface CAdListener {
		void onAdClosed();
	}
	CAdListener adListenerCustom = null;
	/**
	 * Clears the container first, so repeated calls leave one banner. Any failure is printed and
	 * swallowed.
	 */
	public void LoadBanner(Activity activity, RelativeLayout adcon) {
		try {
			AdView adView = new AdView(activity);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(activity.getString(R.string.add_mob_id));
			adcon.removeAllViews();
			adcon.setVisibility(View.VISIBLE);
			adcon.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(activity.getString(R.string.addTestDevice)).build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void LoadFullScreenAddClass(Activity activity) {
		mActivity = activity;
		// Each call replaces the previous interstitial, so isLoaded reports on the newest request
		// only.
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(R.string.add_mob_id_fullscreen));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(activity.getString(R.string.addTestDevice)).build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Reads adListenerCustom at close time, so a listener registered after show still
				// receives the event.
				adListenerCustom.onAdClosed();
				destroy();
			}
		});
	}
	public void destroy() {
	}
	public boolean isLoaded() {
		return interstitial != null && interstitial.isLoaded();
	}
	public void show() {
		interstitial.show();
	}
	public void setAdListener(CAdListener adListener) {
		adListenerCustom = adListener;
	}
}

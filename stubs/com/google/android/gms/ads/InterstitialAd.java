// Stand-in for the Google Mobile Ads SDK's full-screen ad: loaded once loadAd is called;
// show() closes it at once, as if the user closed it, and it is then no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private boolean mLoaded = false;
	private AdListener mAdListener;
	public InterstitialAd(Context context) {
	}
	public void setAdUnitId(String adUnitId) {
	}
	public void loadAd(AdRequest request) {
		// Loaded at once, unlike the SDK's asynchronous network load.
		mLoaded = true;
	}
	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}
	public boolean isLoaded() {
		return mLoaded;
	}
	public void show() {
		if (!mLoaded)
			return;
		mLoaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null)
					mAdListener.onAdClosed();
			}
		});
	}
}

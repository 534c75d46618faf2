// Stand-in for the Google Mobile Ads SDK's banner: a blank View that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
	// a banner's height, kept as the SDK keeps it while no ad shows
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
	}
	public void setAdSize(AdSize size) {
	}
	public void setAdUnitId(String adUnitId) {
	}
	/**
	 * Loads nothing, unlike the SDK, which fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}

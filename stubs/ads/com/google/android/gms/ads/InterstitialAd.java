// Stand-in for the ad service's full-screen ad (ads are not rebuilt): written from GameActivity's
// calls. No server is asked and nothing is shown: a request loads an ad at once, and show() only
// logs "ad shown" under the tag "Ads", once per loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private boolean mLoaded;

	/**
	 * The context is ignored here, unlike the real class.
	 */
	public InterstitialAd(final Context pContext) {
	}

	public void loadAd(final AdRequest pAdRequest) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (!mLoaded) return;
		mLoaded = false;
		Log.i("Ads", "ad shown");
	}
}

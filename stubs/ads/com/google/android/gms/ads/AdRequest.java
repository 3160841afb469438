// Stand-in for the ad service's request (ads are not rebuilt): written from GameActivity's calls.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

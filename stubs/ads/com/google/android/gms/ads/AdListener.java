/* Stand-in for the ad SDK's AdListener (the real SDK is not served here): the events the app listens to. */
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdOpened and onAdClosed, which this stub lacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdImpression() {}
    public void onAdClicked() {}
    public void onAdLeftApplication() {}
}

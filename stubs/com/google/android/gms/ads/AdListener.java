// Stand-in for the Google Mobile Ads AdListener (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    /** Reports a load's answer: errorCode -1 for a loaded ad. */
    void onLoadAnswered(int errorCode) {
        if (errorCode < 0) {
            onAdLoaded();
        } else {
            onAdFailedToLoad(errorCode);
        }
    }
}

// Stand-in for the Google Mobile Ads AdView (an ad service, not rebuilt here): a banner view
// whose loads are answered later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /** The stand-in's banner takes the size of its layout params. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Answers to the listener that is set when the answer comes. */
    public void loadAd(final AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int errorCode = adRequest.errorCode(getContext(), mAdUnitId);
                if (mAdListener != null) {
                    mAdListener.onLoadAnswered(errorCode);
                }
            }
        });
    }
}

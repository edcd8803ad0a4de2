// Stand-in for the Google Mobile Ads InterstitialAd (an ad service, not rebuilt here): loads are
// answered later on the main thread, and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(final AdRequest adRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int errorCode = adRequest.errorCode(mContext, mAdUnitId);
                mLoaded = errorCode < 0;
                if (mAdListener != null) {
                    mAdListener.onLoadAnswered(errorCode);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Uses up the loaded ad; its closing is reported on the main thread. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdClosed();
                }
            }
        });
    }
}

/*
 * Bridges a Cocos2d-x game to Android services through static methods: vibration, opening links,
 * games sign-in, score submission, leaderboards, and banner and interstitial ads. Every static
 * method reaches the activity through me, which onCreate sets, so none may run before the activity
 * is created. Work that touches views, ads or the games client is posted to the UI thread with
 * runOnUiThread. Ad listeners record load results in static flags, and showAdPopup and
 * checkAdBanner read these flags to decide whether to request another ad. Score and leaderboard
 * calls first check network state and then a state value on the inherited helper.
 */
package com.selrelio.source;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selrelio.number.puzzle.tetris2048.R;

public class Main extends BaseGameActivity {
	
	/**
	 * Created by initAdPopup; preloadAdPopup skips its request while this is still null.
	 */
	static InterstitialAd interstitial = null;
	/**
	 * Set true when the interstitial loads and false when a load fails; showAdPopup starts a new
	 * preload only while it is false.
	 */
	static boolean loadPopupAdStatus = false;
	/**
	 * Holds the running activity from onCreate so the static methods can reach system services and
	 * the UI thread.
	 */
	static BaseGameActivity me = null;
	static AdView adView = null;
	/**
	 * Request code passed with the leaderboard intent to startActivityForResult.
	 */
	private static int requestCode = 1;
	private static Vibrator vibrator = null;
	/**
	 * Banner counterpart of loadPopupAdStatus; checkAdBanner reloads the banner only while it is
	 * false.
	 */
	static boolean loadAdStatus = false;

	static{
		// Runs when the class loads, before onCreate, so the native game code is loaded when the
		// activity starts.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		me = this;
		
		// Fetched once here and reused by vibrate, which runs a 50 millisecond pulse on the UI
		// thread.
		vibrator = (Vibrator)me.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	private static boolean isNetworkConnectionAvailable(){
        boolean isNetworkAvailable = false;

        ConnectivityManager cm = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, info is null and the method reports no connection; a network
        // that is still connecting counts as available.
        if (info != null) {
            NetworkInfo.State network = info.getState();

            if (network == NetworkInfo.State.CONNECTED ||
                     network == NetworkInfo.State.CONNECTING)
            {
                isNetworkAvailable = true;
            }
        }

        return isNetworkAvailable;
    }
	
	public static void openURL(String url)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		me.startActivity(i);
	}
	
	public static void vibrate()
	{
		me.runOnUiThread( new Runnable() {
	        @Override
	        public void run() {
	        	vibrator.vibrate(50L);
	        	
	        }
		});
	}
	
	@Override
	public void onSignInFailed() {
		Log.d("cocos2dx", "cocos ====== TEST Signin fail");
	}

	@Override
	public void onSignInSucceeded() {
		Log.d("cocos2dx", "cocos ====== TEST Signin success");
	}
	
	public static void initGameCenter()
	{
		me.runOnUiThread(new Runnable() {
			public void run() {
				me.beginUserInitiatedSignIn();
			}
		});
	}
	
	public static void submitScore(String strScore, String type)
	{
		if (isNetworkConnectionAvailable()) {
			Log.d("cocos2dx", "cocos ===" + strScore);
			
			// Parsed on the calling thread before anything is posted, so "2048" becomes 2048L,
			// while a non-numeric string throws NumberFormatException here and nothing is
			// submitted.
			final long score = Long.parseLong(strScore);
			
			me.runOnUiThread(new Runnable() {
				public void run() {
					Log.d("cocos2dx", "cocos SCORE " + score);
					// Only submit when the helper is in neither state 1 nor state 0
					if (me.mHelper.mState != 1 &&
							me.mHelper.mState != 0) {
						// The leaderboard ID comes from the highscore string resource, the same
						// one showLeaderBoard opens.
						me.mHelper.mGamesClient.submitScore(me.getString(R.string.highscore), score);
					}
				}
			});
		}
 	}
	
	public static void showLeaderBoard(String type)
 	{
		if (isNetworkConnectionAvailable()) {
			me.runOnUiThread(new Runnable() {
				public void run() {
					if (me.mHelper.mState != 1 &&
							me.mHelper.mState != 0) {
						// Uses the same state check as submitScore, so the leaderboard opens only
						// in the states where a score would also be submitted.
						me.startActivityForResult(me.mHelper.mGamesClient.getLeaderboardIntent(me.getString(R.string.highscore)), requestCode);
					}
				}
			});
		}
 	}
	
	public static void showAdBanner(final String adID)
	{
		
		me.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				View view = me.getCurrentFocus();
				FrameLayout framelayout = (FrameLayout) view.getRootView();

				// Each call builds and adds a new banner and replaces the reference in adView,
				// which checkAdBanner later reloads.
				adView = new AdView(me);
				adView.setAdUnitId(adID);
				adView.setAdSize(AdSize.SMART_BANNER);  
				// Full width, content height, pinned to the bottom of the root frame.
				FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, 
						Gravity.BOTTOM //bottom
						);

				adView.setLayoutParams(layout_params);

				framelayout.addView(adView);

				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("AF35020EA4CAC70A97BF2A17875AFD59")
				.addTestDevice("34C1375E59D754139F8F2611FDB13890")
				.addTestDevice("F4B8278DB4254216DC96362491DE4CC3")
				.addTestDevice("ED6C4EEFD8AFB530EE9CE0AA9292EE24")
				.addTestDevice("956137772B561C3791F570D8E4C3403B")
				.build();
				
				adView.loadAd(adRequest);
				// The listener only records success or failure in loadAdStatus; later retries
				// happen through checkAdBanner.
				adView.setAdListener(new AdListener(){
					@Override
					public void
					onAdLoaded(){
						loadAdStatus = true;
					}

					@Override
					public void
					onAdFailedToLoad(int errorCode){
						loadAdStatus = false;
					}
				});				
			}
		});
	}
	
	
	public static void initAdPopup(final String adID)
	{
		me.runOnUiThread(new Runnable() {
			public void run() {
				interstitial = new InterstitialAd(me);
				interstitial.setAdUnitId(adID);

				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						loadPopupAdStatus = true;
					}
					
					@Override
					public void onAdFailedToLoad(int errorCode) {
						loadPopupAdStatus = false;
					}
					
					@Override
					public void onAdClosed() {
						// Requesting a new ad once the shown one is dismissed keeps one loading
						// for the next showAdPopup call.
						preloadAdPopup();
					}
				});
				
				// This code already runs on the UI thread, so runOnUiThread inside preloadAdPopup
				// runs at once and sees interstitial already set.
				preloadAdPopup();
				
			}
		});
	}
	
	public static void preloadAdPopup() {
		me.runOnUiThread(new Runnable() {
			public void run() {
				if (interstitial != null) {
					 AdRequest adRequest = new AdRequest.Builder()
				        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				        .addTestDevice("AF35020EA4CAC70A97BF2A17875AFD59")
				        .addTestDevice("34C1375E59D754139F8F2611FDB13890")
				        .addTestDevice("F4B8278DB4254216DC96362491DE4CC3")
				        .addTestDevice("ED6C4EEFD8AFB530EE9CE0AA9292EE24")
				        .addTestDevice("956137772B561C3791F570D8E4C3403B")
				        .build();
	
					 interstitial.loadAd(adRequest);
				}
			}
		});
	}
	
	public static void showAdPopup() {
		me.runOnUiThread(new Runnable() {
			public void run() {
				// If no ad is ready, a new request starts only while loadPopupAdStatus is false;
				// when the flag is still true, the call just logs.
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					if (!loadPopupAdStatus) {
						preloadAdPopup();
					}
					
					Log.d("aaa", "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}
	
	
// This is enum numbers of AdRequest.ERROR_CODE_...
// 0 Something happened internally; for instance, an invalid response was received from the ad server.
// 1 The ad request was invalid; for instance, the ad unit ID was incorrect.
// 2 The ad request was unsuccessful due to network connectivity.
// 3 The ad request was successful, but no ad was returned due to lack of ad inventory.
	public static String getErrorReason(int errorCode) {
		// Maps the four AdRequest error codes to short labels; any other code matches no case and
		// returns the initial value.
		String errorReason = "";
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}
	
	public static void checkAdBanner(){
		// Reloads only while the banner has not reported a successful load, and needs showAdBanner
		// to have created adView first; this request carries no test devices.
		if(!loadAdStatus){
			me.runOnUiThread(new Runnable() {
				public void run() {
					AdRequest adRequest = new AdRequest.Builder()
					.build();
					adView.loadAd(adRequest);

				}
			});
		}

	}
	

}

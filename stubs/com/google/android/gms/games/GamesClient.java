// Stand-in for Google Play Games services' GamesClient (a sign-in and leaderboard service, not
// rebuilt here): signs in when the device is online and keeps each leaderboard's best score.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionFailed();
    }

    private final Context mContext;
    private final ConnectionCallbacks mCallbacks;
    private final Map<String, Long> mBestScores = new HashMap<String, Long>();

    public GamesClient(Context context, ConnectionCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    /** Answers later on the main thread: connected when the device has an active network. */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    mCallbacks.onConnected();
                } else {
                    mCallbacks.onConnectionFailed();
                }
            }
        });
    }

    public void submitScore(String leaderboardId, long score) {
        Long best = mBestScores.get(leaderboardId);
        if (best == null || score > best) {
            mBestScores.put(leaderboardId, score);
        }
    }

    /** The leaderboard's screen, with the leaderboard id and its best score as extras. */
    public Intent getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD");
        intent.putExtra("leaderboard_id", leaderboardId);
        Long best = mBestScores.get(leaderboardId);
        if (best != null) {
            intent.putExtra("score", best.longValue());
        }
        return intent;
    }
}

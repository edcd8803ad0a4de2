package com.selrelio.source;

import com.google.android.gms.games.GamesClient;

/**
 * Signs the player in to Play Games for a BaseGameActivity and reports the result to it.
 */
public class GameHelper implements GamesClient.ConnectionCallbacks {

    // 0 before setup, 1 set up but not signed in, 2 signing in, 3 signed in
    int mState = 0;
    GamesClient mGamesClient = null;
    private BaseGameActivity mActivity = null;

    public GameHelper(BaseGameActivity activity) {
        mActivity = activity;
    }

    public void setup() {
        mGamesClient = new GamesClient(mActivity, this);
        mState = 1;
    }

    /**
     * Needs setup first, or mGamesClient is null. The state stays 2 until onConnected or
     * onConnectionFailed sets it.
     */
    public void beginUserInitiatedSignIn() {
        mState = 2;
        mGamesClient.connect();
    }

    @Override
    public void onConnected() {
        mState = 3;
        mActivity.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed() {
        // A failed sign-in returns to 1, so another one can be started.
        mState = 1;
        mActivity.onSignInFailed();
    }
}

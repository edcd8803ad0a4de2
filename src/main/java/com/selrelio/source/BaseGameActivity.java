package com.selrelio.source;

import android.os.Bundle;

/**
 * The game's activity with Play Games sign-in: the helper calls onSignInSucceeded or
 * onSignInFailed when a sign-in ends.
 */
public abstract class BaseGameActivity extends CustomActivity {

    protected GameHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is made only after super.onCreate, so mHelper is null until then and an
        // earlier sign-in call throws.
        mHelper = new GameHelper(this);
        mHelper.setup();
    }

    public void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}

/*
 * Robolectric tests of Main's Play Games calls through GameHelper: the sign-in state online and
 * offline, the best score kept per leaderboard, rejection of a non-numeric score, and that nothing
 * is submitted or shown before sign-in or while offline. The sign-in answer is posted to the main
 * looper, so signIn idles it.
 */
package com.selrelio.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private Main main;
    private ConnectivityManager connectivity;

    @Before
    public void launch() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void signIn() {
        // GamesClient.connect posts its answer, so idling delivers onConnected or
        // onConnectionFailed to GameHelper.
        Main.initGameCenter();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInSucceedsOnlineAndFailsOffline() {
        signIn();
        // In GameHelper's numbering, 3 means signed in.
        assertEquals(3, main.mHelper.mState);
        // The first cocos2dx log entry is the sign-in result.
        assertTrue(ShadowLog.getLogsForTag("cocos2dx").get(0).msg.endsWith("Signin success"));

        // A second sign-in with no network fails, and GameHelper drops back to 1, set up but not
        // signed in.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn();
        assertEquals(1, main.mHelper.mState);
        assertTrue(ShadowLog.getLogsForTag("cocos2dx").get(1).msg.endsWith("Signin fail"));
    }

    @Test
    public void bestSubmittedScoreShowsOnTheHighscoreLeaderboard() {
        signIn();
        // Leaderboard "0" is the one with id highscore. 512 is below the kept 2048, so the best
        // stays 2048.
        Main.submitScore("2048", "0");
        Main.submitScore("512", "0");

        Main.showLeaderBoard("0");

        ShadowActivity.IntentForResult shown = shadowOf(main).getNextStartedActivityForResult();
        // The leaderboard screen is started for a result with request code 1.
        assertEquals(1, shown.requestCode);
        assertEquals("highscore", shown.intent.getStringExtra("leaderboard_id"));
        assertEquals(2048L, shown.intent.getLongExtra("score", -1));
    }

    @Test
    public void nonNumericScoreThrowsAndSubmitsNothing() {
        signIn();
        try {
            // Parsing "2048 points" throws NumberFormatException out of submitScore before any
            // score is kept, so the leaderboard intent has no score extra.
            Main.submitScore("2048 points", "0");
            throw new AssertionError("no NumberFormatException");
        } catch (NumberFormatException expected) {
        }

        Main.showLeaderBoard("0");
        assertFalse(shadowOf(main).getNextStartedActivityForResult().intent.hasExtra("score"));
    }

    @Test
    public void nothingIsSubmittedOrShownBeforeSignInOrOffline() {
        // Before sign-in, neither call submits a score or starts an activity.
        Main.submitScore("100", "0");
        Main.showLeaderBoard("0");
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        signIn();
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Signed in but offline, both calls are skipped, so the score 200 is never kept.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Main.submitScore("200", "0");
        Main.showLeaderBoard("0");
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Back online, the leaderboard opens without a new sign-in, and the missing score extra
        // shows that 200 was not submitted.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Main.showLeaderBoard("0");
        Intent shown = shadowOf(main).getNextStartedActivityForResult().intent;
        assertFalse(shown.hasExtra("score"));
    }
}

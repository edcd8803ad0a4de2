/*
 * Robolectric tests that the launcher opens Main with a focused MainSurfaceView as its game view,
 * and that Main's static helpers open a URL, vibrate, and reach the native game through CWrapper.
 */
package com.selrelio.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.wrapper.CWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void launcherStartsMainWithTheGameView() {
        // The manifest's launcher entry must resolve to Main.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());

        Main main = Robolectric.buildActivity(Main.class, launch).setup().get();

        ViewGroup content = main.findViewById(android.R.id.content);
        // Cocos2dxActivity puts the view from onCreateView into a FrameLayout and sets it as
        // content, so the game view is that frame's first child.
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof MainSurfaceView);
        // Focus comes from the Cocos2dxGLSurfaceView constructor, which calls requestFocus.
        assertTrue(frame.getChildAt(0).hasFocus());
    }

    @Test
    public void openURLStartsAViewIntent() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        // openURL starts an ACTION_VIEW intent whose data is the URL parsed as a Uri.
        Main.openURL("https://example.org/more-games");

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/more-games"), started.getData());
    }

    @Test
    public void vibrateFor50Milliseconds() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        Main.vibrate();

        // The vibrator records one 50 ms vibration.
        assertEquals(50L, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void cWrapperReachesTheNativeGame() {
        Robolectric.buildActivity(Main.class).setup();

        CWrapper.printSomeThingFromJava();
        CWrapper.saveGameFromJava();
        // saveGame returns 0 after saveGameFromJava.
        assertEquals(0, CWrapper.saveGame());
    }
}

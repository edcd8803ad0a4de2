/*
 * Robolectric tests of Main's static ad calls: where the banner is placed, reloading a banner
 * after a failed load, showing an interstitial and loading the next one, when an interstitial that
 * is not ready loads again, and the text for each error code. Ad loads and closes are answered on
 * the main looper, so each test idles it before checking. Setup clears Main's static ad fields
 * before building each activity.
 */
package com.selrelio.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Main main;
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void launch() {
        // These fields are static and outlive each activity, so they are cleared before every test
        // to keep one test's ads out of the next.
        Main.adView = null;
        Main.loadAdStatus = false;
        Main.interstitial = null;
        Main.loadPopupAdStatus = false;
        main = Robolectric.buildActivity(Main.class).setup().get();
        connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so a test can go back online after setting the active network to null.
        online = connectivity.getActiveNetworkInfo();
        ViewGroup content = main.findViewById(android.R.id.content);
        // Makes the game view, the first child of the frame inside content, the activity's focused
        // view before any ad call.
        shadowOf(main).setCurrentFocus(((ViewGroup) content.getChildAt(0)).getChildAt(0));
    }

    /**
     * Runs what is posted to the main looper, where ad loads are answered and interstitial closes
     * are reported.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerSitsFullWidthAtTheBottomOfTheRootFrameLayout() {
        Main.showAdBanner("banner-unit");
        idle();

        // The decor view is a FrameLayout, so its params carry a gravity that puts the banner at
        // the bottom.
        assertSame(main.getWindow().getDecorView(), Main.adView.getParent());
        assertTrue(Main.adView.getParent() instanceof FrameLayout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Main.adView.getLayoutParams();
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertTrue(Main.loadAdStatus);
    }

    @Test
    public void checkAdBannerLoadsAgainAfterAFailure() {
        // Offline, the load is answered with a network error, so loadAdStatus stays false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Main.showAdBanner("banner-unit");
        idle();
        assertFalse(Main.loadAdStatus);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, checkAdBanner loads again and the answer sets loadAdStatus.
        Main.checkAdBanner();
        idle();
        assertTrue(Main.loadAdStatus);
    }

    @Test
    public void interstitialIsShownAndTheNextOneLoadedAfterItCloses() {
        Main.initAdPopup("popup-unit");
        idle();
        assertTrue(Main.interstitial.isLoaded());

        // show uses up the loaded ad at once; the close is posted, and after idling a new ad has
        // been loaded.
        Main.showAdPopup();
        assertFalse(Main.interstitial.isLoaded());
        idle();
        assertTrue(Main.interstitial.isLoaded());
    }

    @Test
    public void interstitialNotReadyLoadsAgainOnlyAfterAFailedLoad() {
        // An empty ad unit id makes every load fail with an invalid request, so no popup ad ever
        // loads.
        Main.initAdPopup("");
        idle();
        assertFalse(Main.loadPopupAdStatus);
        final int[] loads = {0};
        // Replaces Main's listener, so each later failed load is counted here.
        Main.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loads[0]++;
            }
        });

        // The ad is not loaded and loadPopupAdStatus is false, so showAdPopup loads again: one
        // failure.
        Main.showAdPopup();
        idle();
        assertEquals(1, loads[0]);

        // With loadPopupAdStatus true, showAdPopup starts no load, so the count stays at 1.
        Main.loadPopupAdStatus = true;
        Main.showAdPopup();
        idle();
        assertEquals(1, loads[0]);
    }

    @Test
    public void errorReasons() {
        // Codes 0 to 3 are the AdRequest error constants; any other code, such as 4, has no text.
        assertEquals("Internal error", Main.getErrorReason(0));
        assertEquals("Invalid request", Main.getErrorReason(1));
        assertEquals("Network Error", Main.getErrorReason(2));
        assertEquals("No fill", Main.getErrorReason(3));
        assertEquals("", Main.getErrorReason(4));
    }
}

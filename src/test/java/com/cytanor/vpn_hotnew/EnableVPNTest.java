/*
 * Robolectric tests for the VPN-enable screen. A shared helper drives the enable button through
 * its timed connect step until it succeeds. The tests then check the connected state, the
 * no-network path, and that Start opens VPN_WebView on a site taken from the saved country's list.
 */
package com.cytanor.vpn_hotnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EnableVPNTest {

    /** Taps vpnenable until the random outcome is "VPN Connected", checking each outcome on the way. */
    private static EnableVPNActivity connect() {
        // setup() runs create, start and resume, so the screen's startup work has already
        // happened.
        EnableVPNActivity screen = Robolectric.buildActivity(EnableVPNActivity.class).setup().get();
        View enable = screen.findViewById(R.id.vpnenable);
        View progress = screen.findViewById(R.id.progressbar);
        // Start must stay disabled until a connection succeeds.
        assertFalse(screen.findViewById(R.id.start).isEnabled());
        // The loop ends once enable turns disabled, which is the success state, or after 60 tries
        // so an unlucky run cannot hang; the caller then asserts the final state.
        for (int tries = 0; tries < 60 && enable.isEnabled(); tries++) {
            enable.performClick();
            assertEquals(View.VISIBLE, progress.getVisibility());
            // Advancing the main looper by 3 seconds runs the delayed connect result, so the
            // progress bar is visible only between the click and that callback.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(View.INVISIBLE, progress.getVisibility());
            // A failed try leaves enable clickable and the site spinner disabled, so the next pass
            // retries.
            if (ShadowToast.getTextOfLatestToast().equals("Internet Connection Error")) {
                assertTrue(enable.isEnabled());
                assertFalse(screen.findViewById(R.id.sitespinner).isEnabled());
            } else {
                assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
            }
        }
        return screen;
    }

    @Test
    public void enableShowsProgressThenConnects() {
        EnableVPNActivity screen = connect();

        assertEquals("VPN Enabled", ((TextView) screen.findViewById(R.id.indication)).getText().toString());
        assertFalse(screen.findViewById(R.id.vpnenable).isEnabled());
        assertTrue(screen.findViewById(R.id.start).isEnabled());
        Spinner sites = screen.findViewById(R.id.sitespinner);
        assertTrue(sites.isEnabled());
        // The site spinner holds every entry of the websites array.
        assertEquals(screen.getResources().getStringArray(R.array.websites).length, sites.getAdapter().getCount());
    }

    @Test
    public void withoutNetworkShowsDialogAndCannotEnable() {
        // The network must be cut before setup so that the screen's startup check sees no active
        // network.
        MenuTest.cutNetwork();
        EnableVPNActivity screen = Robolectric.buildActivity(EnableVPNActivity.class).setup().get();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        screen.findViewById(R.id.vpnenable).performClick();
        // With no network, the click never shows the progress bar.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void startBrowsesTheSavedCountrysSiteInTheWebView() {
        // Saved position 3 is expected to select the country whose site list is R.array.usa;
        // commit() writes synchronously, so the screen reads the value on create.
        RuntimeEnvironment.getApplication().getSharedPreferences("VPN_DATA", Context.MODE_PRIVATE).edit().putInt("pos", 3).commit();
        EnableVPNActivity screen = connect();
        ((Spinner) screen.findViewById(R.id.sitespinner)).setSelection(2);
        screen.findViewById(R.id.start).performClick();

        Intent web = shadowOf(screen).getNextStartedActivity();
        String url = screen.getResources().getStringArray(R.array.usa)[2];
        assertEquals(VPN_WebView.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("website"));
        VPN_WebView browser = Robolectric.buildActivity(VPN_WebView.class, web).setup().get();
        // VPN_WebView passes its WebView straight to setContentView, so it is the only child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the URL that was last given to loadUrl.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}

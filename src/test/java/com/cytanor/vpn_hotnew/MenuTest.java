/*
 * Checks that the menu's two buttons start the enable and settings screens, and that without a
 * network the menu shows a dialog and neither button starts anything. It also holds the
 * network-cutting helper that EnableVPNTest reuses.
 */
package com.cytanor.vpn_hotnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Makes getActiveNetworkInfo return null, which is the offline case that
     * VPN_Utilities.isNetworkAvailable tests for; call it before building an activity so the
     * activity's startup check sees it.
     */
    static void cutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void buttonsOpenEnableAndSettingScreens() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.findViewById(R.id.btnunblock).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // settings button's intent.
        assertEquals(EnableVPNActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnsetting).performClick();
        assertEquals(SettingVPNActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkShowsDialogAndButtonsStartNothing() {
        cutNetwork();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        menu.findViewById(R.id.btnunblock).performClick();
        menu.findViewById(R.id.btnsetting).performClick();
        // Null means neither click queued any intent.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}

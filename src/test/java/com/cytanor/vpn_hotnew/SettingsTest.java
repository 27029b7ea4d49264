/*
 * Robolectric tests for the proxy settings screen: its nine-country spinner, its default and
 * manual proxy modes, and saving the chosen country and port to the VPN_DATA preferences, which
 * the screen reads back when it next opens. Each expected IP is looked up in the ipaddresses array
 * at the spinner's position, so the two indexes must line up.
 */
package com.cytanor.vpn_hotnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Indexed by the same position as the country spinner.
     */
    private final String[] ips = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ipaddresses);
    /**
     * Same file and keys (pos, port) that EnableVPNTest writes; Robolectric resets them between
     * tests.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("VPN_DATA", Context.MODE_PRIVATE);

    private static SettingVPNActivity open() {
        return Robolectric.buildActivity(SettingVPNActivity.class).setup().get();
    }

    private static String text(SettingVPNActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /**
     * Manual mode must be chosen first because default mode disables the spinner; idling the main
     * looper delivers the posted selection callback that fills in the IP and port.
     */
    private static void pickManually(SettingVPNActivity screen, int country) {
        screen.findViewById(R.id.manualproxy).performClick();
        ((Spinner) screen.findViewById(R.id.country_spinner)).setSelection(country);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithCountriesAndTheSavedOrDefaultProxy() {
        SettingVPNActivity screen = open();
        Spinner spinner = screen.findViewById(R.id.country_spinner);
        // Row 5 is checked to confirm that a row carries both a name and an image drawable.
        assertEquals(9, spinner.getAdapter().getCount());
        View row = spinner.getAdapter().getView(5, null, spinner);
        assertEquals("Qatar", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
        // With nothing saved, the screen falls back to the first IP and port 8080.
        assertEquals(ips[0], text(screen, R.id.proxyip));
        assertEquals("8080", text(screen, R.id.proxyport));

        // Reopening after saving position 4 and port 3128 shows that saved values take priority
        // over the defaults.
        prefs.edit().putInt("pos", 4).putString("port", "3128").commit();
        screen = open();
        assertEquals(4, ((Spinner) screen.findViewById(R.id.country_spinner)).getSelectedItemPosition());
        assertEquals(ips[4], text(screen, R.id.proxyip));
        assertEquals("3128", text(screen, R.id.proxyport));
    }

    @Test
    public void proxyModesToggleTheSpinnerAndAManualPickSetsThatCountrysProxy() {
        SettingVPNActivity screen = open();
        Spinner spinner = screen.findViewById(R.id.country_spinner);
        // The screen opens in default mode with the spinner disabled.
        assertFalse(spinner.isEnabled());

        pickManually(screen, 6);
        assertTrue(spinner.isEnabled());
        assertEquals(ips[6], text(screen, R.id.proxyip));
        String[] ports = screen.getResources().getStringArray(R.array.port);
        // The manual pick's port only has to come from the port array, so any of its entries
        // passes.
        assertTrue(Arrays.asList(ports).contains(text(screen, R.id.proxyport)));

        screen.findViewById(R.id.defaultproxy).performClick();
        assertFalse(spinner.isEnabled());
    }

    @Test
    public void saveStoresCountryAndPortAndFinishes() {
        SettingVPNActivity screen = open();
        pickManually(screen, 7);
        ((EditText) screen.findViewById(R.id.proxyport)).setText("9090");
        screen.findViewById(R.id.save).performClick();

        // The -1 and null defaults make a missing save fail these checks.
        assertEquals(7, prefs.getInt("pos", -1));
        assertEquals("9090", prefs.getString("port", null));
        assertTrue(screen.isFinishing());
        // Reopening shows that the saved position drives the IP and that the saved port replaces
        // the default.
        screen = open();
        assertEquals(ips[7], text(screen, R.id.proxyip));
        assertEquals("9090", text(screen, R.id.proxyport));
    }
}

/*
 * Wraps an array of site names in a spinner adapter that uses the platform's simple item and
 * dropdown row layouts.
 */
package com.cytanor.vpn_hotnew;

import android.content.Context;
import android.widget.ArrayAdapter;

public class Siteadapter extends ArrayAdapter<String> {

    public Siteadapter(Context context, String[] siteNames) {
        super(context, android.R.layout.simple_spinner_item, siteNames);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}

/*
 * Lets the user pick a country from a flag spinner, shows a proxy IP and port for it, and saves
 * the choice through Shared_Preferences_Util under "pos" and "port". The spinner position, the
 * flags array, the countries string array and the ipaddresses array are all read with the same
 * index. The radio group decides whether the spinner is enabled. In manual mode this activity
 * becomes the spinner's selection listener, which fills in the chosen country's IP and a random
 * port. Saving shows the interstitial and then finishes, either when the ad closes or at once if
 * no ad was loaded.
 */
package com.cytanor.vpn_hotnew;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class SettingVPNActivity extends Activity implements AdapterView.OnItemSelectedListener{

    int pos;
    private RadioGroup radiogroup;
    private EditText ipproxy;
    private EditText portproxy;
    ImageView save;
    private RadioButton defaultproxy;
    private Spinner countryspinner;
    private RadioButton manualproxy;
   String[] countryNames,ipaddress,port;
    InterstitialAd interstitial;
    Shared_Preferences_Util sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       setContentView(R.layout.vpnsetting_activity);
        MobileAds.initialize(this,getString(R.string.app_id));
        initializeAds();
        // The helper keeps its state in static fields, so this instance only routes calls to those
        // statics.
        sharedPref = new Shared_Preferences_Util();

        initialized();
    }

    private void initializeAds()
    {
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

         interstitial = new InterstitialAd(SettingVPNActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest1=new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
    }
    private void initialized()
    {

        sharedPref.init(SettingVPNActivity.this);
        // Defaults to 0 when no country was saved, which selects the first spinner row.
        pos = sharedPref.getInt("pos");
        countryNames = getResources().getStringArray(R.array.countries);
        // Customadapter pairs flags[i] with countryNames[i], so this order decides which flag
        // appears beside each country.
        int flags[] = {R.drawable.canada,R.drawable.korea,R.drawable.sudi,R.drawable.america,R.drawable.australia,R.drawable.qatter,R.drawable.france,R.drawable.germany,R.drawable.russia};

        ipaddress=getResources().getStringArray(R.array.ipaddresses);
        port=getResources().getStringArray(R.array.port);
        radiogroup=(RadioGroup)findViewById(R.id.radiogroup);
        defaultproxy=(RadioButton)findViewById(R.id.defaultproxy);
        manualproxy=(RadioButton)findViewById(R.id.manualproxy);
        countryspinner=(Spinner)findViewById(R.id.country_spinner);


            // Sets the spinner's enabled state from whichever radio button the layout checks at
            // start.
            changeValue(radiogroup);
            save = (ImageView) findViewById(R.id.save);

            save.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Stores the selected row as the new country index and the port field text as
                    // the port.
                    sharedPref.setInt("pos", countryspinner.getSelectedItemPosition());
                    sharedPref.setPort("port", portproxy.getText().toString());
                    interstitial.show();
                    // isLoaded is checked after show(): if an ad was loaded, the activity finishes
                    // when the ad is closed; otherwise it finishes immediately.
                    if (interstitial.isLoaded()) {
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }

                }
            });
            // Assigned after the save listener is created, which is fine because the listener
            // reads them only when tapped.
            ipproxy = (EditText) findViewById(R.id.proxyip);
            portproxy = (EditText) findViewById(R.id.proxyport);



            countryspinner.setAdapter(new Customadapter(getApplicationContext(), flags, countryNames));
            // Restores the saved row and shows that row's IP with the saved port, which is "8080"
            // if none was stored.
            countryspinner.setSelection(pos);
            ipproxy.setText(ipaddress[pos]);
            portproxy.setText(sharedPref.getPort("port"));
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radio, int i) {

                    // Default mode disables the spinner. Manual mode enables it and registers the
                    // selection listener, so IP and port are rewritten on selection only after
                    // manual mode has been chosen.
                    if (radiogroup.getCheckedRadioButtonId() == R.id.defaultproxy) {
                        ipproxy.setClickable(false);
                        portproxy.setClickable(false);
                        changeOption(false);
                    } else {
                        changeOption(true);
                        countryspinner.setOnItemSelectedListener(SettingVPNActivity.this);


                    }
                }
            });

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        Random random=new Random();
        // nextInt(port.length-1) draws from 0 to port.length-2; with 5 ports, the result is one of
        // the first four.
        String newport=port[random.nextInt(port.length-1)];
        portproxy.setText(newport);
        // The selected row indexes ipaddresses, so that array follows the country order.
        ipproxy.setText(ipaddress[i]);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void changeOption(boolean enabled)
    {
        if(enabled)
            countryspinner.setEnabled(true);
        else
        {
            countryspinner.setEnabled(false);
        }
    }

    public void changeValue(RadioGroup radioGroup) {
        if (radioGroup.getCheckedRadioButtonId() == R.id.defaultproxy) {
            countryspinner.setEnabled(false);
        }
        else
        {
            countryspinner.setEnabled(true);
        }
    }


    /**
     * On leaving the screen, the spinner and both fields are reset to the stored values, which
     * drops any unsaved edits.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pos = sharedPref.getInt("pos");
        countryspinner.setSelection(pos);

        ipproxy.setText(ipaddress[pos]);
        portproxy.setText(sharedPref.getPort("port"));

    }
    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}

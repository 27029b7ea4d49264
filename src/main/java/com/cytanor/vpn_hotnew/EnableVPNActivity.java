/*
 * Screen where a tap on the enable image shows a progress bar for three seconds and then picks a
 * status message at random. On "VPN Connected" it unlocks the site spinner and the start image.
 * The start image takes the chosen spinner position, looks it up in websitedata (a
 * country-specific array chosen by the stored "pos" index) and opens VPN_WebView with that string
 * as the "website" extra. Because pos comes from Shared_Preferences_Util, init must run before
 * getInt. Both onCreate and onResume reread it, so a country saved on the settings screen is
 * picked up on return. After an interstitial is shown, it is replaced by a newly loaded one.
 */
package com.cytanor.vpn_hotnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class EnableVPNActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    private ProgressBar progressBar;

    private boolean checkNetworkConnection;
    private Random random;
    private ImageView enable_btn;
    private ImageView start_btn;
    private Spinner siteSpinner;
    /**
     * Entries for the stored country, indexed by the site spinner position.
     */
    private String[] websitedata;
    private TextView vpnenabledtxt;
    String[] siteName;
    /**
     * Index into countryNames, read from the preferences key "pos"; it is 0 when nothing has been
     * stored yet.
     */
    private int pos;
    private String[] countryNames;
    Siteadapter siteAdapter;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.enablevpn_activity);
        // The ads SDK is initialized before initializeAds requests the banner and the
        // interstitial.
        MobileAds.initialize(this,getString(R.string.app_id));

        initializeAds();

        // Without a network, only the error dialog is shown and initialized() is skipped, so the
        // buttons get no listeners.
        checkNetworkConnection = VPN_Utilities.isNetworkAvailable(this);
        if (checkNetworkConnection) {
            // init sets the static preferences handle that getInt reads, so it has to run first.
            Shared_Preferences_Util.init(this);
            pos=Shared_Preferences_Util.getInt("pos");
            countryNames = getResources().getStringArray(R.array.countries);
            // Reads the second entry, so the countries array needs at least two items at this
            // point.
            Log.e("country",""+countryNames[1]);
            initialized();
        }else {
            VPN_Utilities.showConnectivityErrorDialog(this);
        }
    }

    private void initializeAds()
    {
        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loaded now so an ad can be ready when the delayed result in onClick calls show().
        interstitial = new InterstitialAd(EnableVPNActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest1=new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
    }
    /**
     * Builds the site adapter, picks the site array for the stored country, wires the views and
     * locks start and the spinner until a connected result arrives.
     */
    private void initialized()
    {

       siteName=getResources().getStringArray(R.array.websites);
        siteAdapter=new Siteadapter(EnableVPNActivity.this,siteName);

        Log.e("shared", "" + pos);
        // Maps the stored country name to its site array by exact, case-sensitive match; a name
        // with no branch leaves websitedata as it was.
        if (countryNames[pos].equals("Canada")){
            websitedata = getResources().getStringArray(R.array.canada);
        }else if (countryNames[pos].equals("Korea")){
            websitedata = getResources().getStringArray(R.array.korea);
        }else if (countryNames[pos].equals("USA")){
            websitedata = getResources().getStringArray(R.array.usa);
        }else if (countryNames[pos].equals("Australia")){
            websitedata = getResources().getStringArray(R.array.australia);
        }else if (countryNames[pos].equals("France")){
            websitedata = getResources().getStringArray(R.array.france);
        }else if (countryNames[pos].equals("Germany")){
            websitedata = getResources().getStringArray(R.array.germany);
        }else if (countryNames[pos].equals("Russia")){
            websitedata = getResources().getStringArray(R.array.russia);
        }else if (countryNames[pos].equals("Suid Arabia")){
            websitedata = getResources().getStringArray(R.array.sudi);
        }else if (countryNames[pos].equals("qatar")){
            websitedata = getResources().getStringArray(R.array.qatar);
        }

        random=new Random();
        progressBar=(ProgressBar)findViewById(R.id.progressbar);
        enable_btn=(ImageView)findViewById(R.id.vpnenable);
        start_btn=(ImageView)findViewById(R.id.start);
        // Start and the site spinner stay disabled until the "VPN Connected" branch enables them.
        start_btn.setEnabled(false);
        vpnenabledtxt=(TextView)findViewById(R.id.indication);
        siteSpinner=(Spinner)findViewById(R.id.sitespinner);
        siteSpinner.setEnabled(false);
        enable_btn.setOnClickListener(this);
        start_btn.setOnClickListener(this);
        siteSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.vpnenable:
                progressBar.setVisibility(View.VISIBLE);
                // The Handler is created on the main thread inside onClick, so run() executes
                // there after 3000 ms and can update views directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);

                        String msg[] = {"Internet Connection Error", "VPN Connected","Check Proxy Setting"};


                        // msg.length-1 is 2, so nextInt returns 0 or 1 and c selects one of the
                        // first two messages.
                        int c=random.nextInt(msg.length-1);
                        if(msg[c].equals("Internet Connection Error")) {
                            Toast.makeText(getApplicationContext(), msg[c], Toast.LENGTH_LONG).show();
                        }
                        else if(msg[c].equals("VPN Connected")) {

                            // After show(), a new InterstitialAd is created and loaded so a later
                            // result has one ready.
                            interstitial.show();
                            interstitial=new InterstitialAd(EnableVPNActivity.this);
                            interstitial.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest1=new AdRequest.Builder().build();
                            interstitial.loadAd(adRequest1);
                            Toast.makeText(getApplicationContext(), msg[c], Toast.LENGTH_LONG).show();
                            vpnenabledtxt.setText("VPN Enabled");
                            enable_btn.setEnabled(false);
                            siteSpinner.setEnabled(true);
                            // The adapter is attached only here, so the spinner holds no items
                            // until this branch runs.
                            siteSpinner.setAdapter(siteAdapter);
                            start_btn.setEnabled(true);
                        } else if(msg[c].equals("Check Proxy Setting")) {

                            interstitial.show();
                            interstitial=new InterstitialAd(EnableVPNActivity.this);
                            interstitial.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest1=new AdRequest.Builder().build();
                            interstitial.loadAd(adRequest1);
                            Toast.makeText(getApplicationContext(), msg[c], Toast.LENGTH_LONG).show();
                        }
                    }
                }, 3000);
                break;

            case R.id.start:
                    // The spinner position indexes websitedata directly, so the site names and
                    // each country's array line up by position; for example, selecting the third
                    // site sends websitedata[2].
                    int spinnerValue = siteSpinner.getSelectedItemPosition();
                   String sitedata = websitedata[spinnerValue];
                    Intent webIntent = new Intent(EnableVPNActivity.this, VPN_WebView.class);
                    webIntent.putExtra("website", sitedata);
                    startActivity(webIntent);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        Shared_Preferences_Util.init(this);
        pos=Shared_Preferences_Util.getInt("pos");
        countryNames = getResources().getStringArray(R.array.countries);
        // Cleared first, so a country with no matching branch leaves it null rather than keeping
        // the previous country's array.
        websitedata=null;
        if (countryNames[pos].equals("Canada")){
            websitedata = getResources().getStringArray(R.array.canada);
        }else if (countryNames[pos].equals("Korea")){
            websitedata = getResources().getStringArray(R.array.korea);
        }else if (countryNames[pos].equals("USA")){
            websitedata = getResources().getStringArray(R.array.usa);
        }else if (countryNames[pos].equals("Australia")){
            websitedata = getResources().getStringArray(R.array.australia);
        }else if (countryNames[pos].equals("France")){
            websitedata = getResources().getStringArray(R.array.france);
        }else if (countryNames[pos].equals("Germany")){
            websitedata = getResources().getStringArray(R.array.germany);
        }else if (countryNames[pos].equals("Russia")){
            websitedata = getResources().getStringArray(R.array.russia);
        }else if (countryNames[pos].equals("Suid Arabia")){
            websitedata = getResources().getStringArray(R.array.sudi);
        }else if (countryNames[pos].equals("Qatar")){
            websitedata = getResources().getStringArray(R.array.qatar);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Nothing happens on selection; start reads the selected position when it is tapped.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
}

/*
 * Main menu that loads a banner ad and, when a network is available, routes taps on its two
 * buttons: one opens SettingVPNActivity and the other opens EnableVPNActivity. Without a network,
 * the connectivity error dialog is shown and no click listeners are attached, so the buttons do
 * nothing.
 */
package com.cytanor.vpn_hotnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    private Button unblockbutton;
    private Button settingbutton;
    private boolean checknetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vpnmenu);

        unblockbutton = (Button) findViewById(R.id.btnunblock);
        settingbutton = (Button) findViewById(R.id.btnsetting);

        AdView mAdView = (AdView) findViewById(R.id.adView1);

        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The network check decides whether listeners are wired at all, so a menu opened offline
        // stays inert until it is recreated.
        checknetwork=VPN_Utilities.isNetworkAvailable(this);
        if(checknetwork){
            initialized();
        }else {
            VPN_Utilities.showConnectivityErrorDialog(this);
        }
      }


    /**
     * Registers this activity as the listener for both buttons, and onClick tells them apart by
     * view id.
     */
    private void initialized() {

        unblockbutton = (Button) findViewById(R.id.btnunblock);
        settingbutton = (Button) findViewById(R.id.btnsetting);
        unblockbutton.setOnClickListener(this);
        settingbutton.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {

        // Each case only starts the target activity and does not finish the menu, so Back returns
        // here.
        switch (view.getId()) {

            case R.id.btnsetting:
                Intent setting = new Intent(MenuActivity.this, SettingVPNActivity.class);
                startActivity(setting);

                break;
            case R.id.btnunblock:
                Intent enable = new Intent(MenuActivity.this, EnableVPNActivity.class);
                startActivity(enable);
                break;
        }
    }
}

/*
 * Shows a full-screen splash layout for about two seconds, then opens MenuActivity and finishes.
 * The wait runs on a background thread so the layout can draw, and the finally block starts the
 * menu even if the sleep is interrupted.
 */
package com.cytanor.vpn_hotnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class Splash_Activity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        Thread timer = new Thread()
        {
            public void run()
            {
                try
                {
                    sleep(2000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                finally {
                    // Runs whether or not the sleep completed, so the menu always follows the
                    // splash.
                    Intent i = new Intent(Splash_Activity.this, MenuActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Finishing on pause keeps the splash off the back stack, so Back from the menu does not
        // return here.
        finish();
    }
}

// Stand-in for the Android support library's AppCompatActivity, which is not served here.
// The app calls no member beyond Activity's, so it adds nothing.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

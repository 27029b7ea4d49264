// Stand-in for Google's ads SDK: no ad ever loads, so nothing calls this listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}

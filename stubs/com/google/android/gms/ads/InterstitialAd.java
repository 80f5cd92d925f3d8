// Stand-in for Google's ad SDK, which no registry here serves: an interstitial that shows nothing.
// A load completes a moment later on the main thread, as a network fill would; show uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** How long a load takes to complete, in milliseconds. */
    static final long FILL_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK throws on loadAd when no ID is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        handler.postDelayed(new Runnable() {
            public void run() {
                loaded = true;
            }
        }, FILL_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}

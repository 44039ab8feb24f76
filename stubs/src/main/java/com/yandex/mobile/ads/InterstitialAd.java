// Stand-in for the Yandex Mobile Ads SDK: every load succeeds, answered on the main looper as a
// network answer would be, and show() only logs.
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String blockId;
    private InterstitialEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialLoaded();
        });
    }

    public void show() {
        Log.i("InterstitialAd", "shown: " + blockId);
    }

    /** Drops the listener, so a load still on its way is not answered. */
    public void destroy() {
        listener = null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK: the listener of an interstitial.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialLoaded();

    class SimpleInterstitialEventListener implements InterstitialEventListener {
        @Override
        public void onInterstitialLoaded() {
        }
    }
}

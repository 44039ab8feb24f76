// Stand-in for the Yandex Mobile Ads SDK: a request carries no targeting.
package com.yandex.mobile.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

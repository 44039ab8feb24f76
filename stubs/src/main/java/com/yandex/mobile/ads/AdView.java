// Stand-in for the Yandex Mobile Ads SDK: the apps only name this banner type.
package com.yandex.mobile.ads;

public class AdView {
}

// Stand-in for Google Mobile Ads' native ad (com.google.android.gms.ads.nativead.NativeAd): the
// placeholder ad the ads stand-in hands over when fill is on.
package com.google.android.gms.ads.nativead;

public class NativeAd {
}

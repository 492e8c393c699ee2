// Stand-in for the Google Mobile Ads SDK (there is no ad server here): a banner's size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}

// Stand-in for the Google Mobile Ads SDK (there is no ad server here): why an ad failed.
package com.google.android.gms.ads;

public class AdError {
}

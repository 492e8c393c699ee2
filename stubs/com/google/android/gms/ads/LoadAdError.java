// Stand-in for the Google Mobile Ads SDK (there is no ad server here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

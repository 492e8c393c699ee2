// Stand-in for the Google Mobile Ads SDK (there is no ad server here): a banner that stays
// empty, as a banner does when the server has no ad to fill it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad comes: the banner stays empty. */
    public void loadAd(AdRequest adRequest) {}
}

// Stand-in for the AppLovin MAX SDK (there is no ad server here): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}

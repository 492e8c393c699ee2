// Stand-in for the AppLovin MAX SDK (there is no ad server here): why an ad failed.
package com.applovin.mediation;

public interface MaxError {
}

// Stand-in for the AppBrain SDK (there is no ad server here): events of an interstitial.
package com.appbrain;

public interface InterstitialListener {
    enum InterstitialError { NO_FILL }

    void onPresented();

    void onClick();

    void onDismissed(boolean interstitialClicked);

    void onAdLoaded();

    void onAdFailedToLoad(InterstitialError error);
}

package com.valreno.wordcounter.business.model

/**
 * The app's remote configuration. Delays are in milliseconds; the defaults apply until a
 * configuration has been received.
 */
class WordCounterConfiguration {
    var loadingDelay: Long = 2000
    var delayedLoadingDelay: Long = 2000
    var privacyAvailable: Boolean = true
    var adInterstitialSplashAvailable: Boolean = true
    var adHomeBannerAvailable: Boolean = true
    var adNoteBannerAvailable: Boolean = true
    var adInterstitialNavigationsAvailable: Boolean = true
    var adInterstitialNavigationsNumber: Int = 3
    var adInterstitialNavigationsMaxAvailable: Boolean = true
    var rateOpensAvailable: Boolean = true
    var rateOpensNumber: Int = 3
}

/*
 * Runs startup: it keeps any text shared in, resets per-session counters and requests the remote
 * configuration. onConfigurationReceived starts the splash ad load and waits loadingDelay. It then
 * proceeds, or shows PolicyDialog, whose agree callback proceeds after one second.
 * launchNextActivity chooses a loaded InterstitialAd, one extra wait for a pending load, the
 * AppBrain interstitial, or the note list directly. Every path ends in launchNoteListActivity with
 * the shared text.
 */
package com.valreno.wordcounter.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.appbrain.InterstitialBuilder
import com.appbrain.InterstitialListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valreno.wordcounter.R
import com.valreno.wordcounter.WordCounterApplication
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.business.data.RemoteData
import com.valreno.wordcounter.business.model.WordCounterConfiguration
import com.valreno.wordcounter.databinding.ActivitySplashBinding
import com.valreno.wordcounter.ui.policy.PolicyDialog
import com.valreno.wordcounter.util.ui.WordCounterActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : WordCounterActivity(), PolicyDialog.PolicyDialogActions,
    RemoteData.RemoteDataActions {

    private var _binding: ActivitySplashBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only by a successful load and null otherwise.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Null unless the app was opened through a share. It is passed on every path to the note list.
     */
    private var noteReceived: String? = null
    /**
     * True while the ad load is pending and no extra wait has been spent. A load result or one
     * retry clears it, so there is at most one extra wait.
     */
    private var mDelayedAdLoaded: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only plain-text ACTION_SEND intents are read, and EXTRA_TEXT may still be null.
        if (intent?.action == Intent.ACTION_SEND && "text/plain" == intent.type) {
            noteReceived = intent.getStringExtra(Intent.EXTRA_TEXT)
        }

        WordCounterApplication.lifecycleListener.attachActivity(this)
        WordCounterApplication.lifecycleListener.updateExitStatus(false)

        resetLocalData()

        // The result arrives in onConfigurationReceived because this activity implements
        // RemoteDataActions.
        RemoteData.getWordCounterConfiguration(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Each cold start counts an app open and resets the navigation count and the rate-session
     * flag.
     */
    private fun resetLocalData() {
        LocalData.getInstance(this@SplashActivity).incrementAppOpens()
        LocalData.getInstance(this@SplashActivity).setNoteListNavigations(0)
        LocalData.getInstance(this@SplashActivity).setRateSessionDone(false)
    }

    override fun onConfigurationReceived(configuration: WordCounterConfiguration?) {
        // A null configuration keeps whatever LocalData already holds, and the code below reads
        // from LocalData either way.
        if (configuration != null)
            LocalData.getInstance(this@SplashActivity).setConfiguration(configuration)
        loadInterstitialAd()
        val appConfig = LocalData.getInstance(this).getConfiguration()
        Handler(Looper.getMainLooper()).postDelayed({
            if(LocalData.getInstance(this).getPolicyAgree()) {
                launchNextActivity()
            } else {
                showPolicy()
            }
        }, appConfig.loadingDelay)
    }

    override fun agreePolicy() {
        LocalData.getInstance(this).setPolicyAgree(true)
        Handler(Looper.getMainLooper()).postDelayed({
            launchNextActivity()
        }, 1000)
    }

    override fun viewPolicy() {
        launchWebActivity(getString(R.string.privacy_policy_url))
    }

    private fun showPolicy() {
        // With no privacy policy configured, agreement is recorded without asking.
        if (LocalData.getInstance(this).getConfiguration().privacyAvailable) {
            val dialog = PolicyDialog.newInstance()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(dialog, "TAG")
            ft.commitAllowingStateLoss()
        } else {
            LocalData.getInstance(this).setPolicyAgree(true)
            launchNextActivity()
        }
    }

    private fun launchNextActivity() {
        // Worked example with ads enabled: when the ad is not loaded after loadingDelay, the first
        // call finds mInterstitialAd null and the flag true. It clears the flag and retries after
        // delayedLoadingDelay. The retry shows the ad if it has loaded, otherwise it uses
        // AppBrain. With ads disabled, none of the checks match and the note list opens.
        if(showSplashAd())
            showSplashInterstitialAd()
        else if(showDelayedSplashAd()){
            mDelayedAdLoaded = false
            Handler(Looper.getMainLooper()).postDelayed({
                launchNextActivity()
            }, LocalData.getInstance(this).getConfiguration().delayedLoadingDelay)
        } else if(showSplashAppbrainAd())
            showSplashInterstitialAppbrainAd()
        else
            launchNoteListActivity(0L, noteReceived)
    }

    private fun loadInterstitialAd() {
        if (LocalData.getInstance(this).getConfiguration().adInterstitialSplashAvailable) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, getString(R.string.ca_app_pub_splash_interstitial_id), adRequest, object : InterstitialAdLoadCallback() {
                // Either result clears the pending flag, so launchNextActivity does not wait
                // again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    mDelayedAdLoaded = false
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mDelayedAdLoaded = false
                }
            })
        }
    }

    private fun showSplashAd(): Boolean {
        return LocalData.getInstance(this).getConfiguration().adInterstitialSplashAvailable && mInterstitialAd != null
    }

    private fun showDelayedSplashAd(): Boolean {
        return LocalData.getInstance(this).getConfiguration().adInterstitialSplashAvailable && mDelayedAdLoaded
    }

    private fun showSplashAppbrainAd(): Boolean {
        return LocalData.getInstance(this).getConfiguration().adInterstitialSplashAvailable
    }

    /**
     * launchNoteListActivity gets 300 after a dismissed ad and 0 when showing fails.
     */
    private fun showSplashInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    launchNoteListActivity(0L, noteReceived)
                }
                override fun onAdShowedFullScreenContent() {}
                override fun onAdDismissedFullScreenContent() {
                    launchNoteListActivity(300L, noteReceived)
                }
            }
            mInterstitialAd?.show(this)
        } else
            showSplashInterstitialAppbrainAd()
    }

    private fun showSplashInterstitialAppbrainAd() {
        // preload starts loading and the listener shows the ad as soon as it arrives. A failed
        // load opens the note list at once.
        interstitialAppbrainBuilder = InterstitialBuilder.create()
            .setListener(object : InterstitialListener {
                override fun onAdLoaded() {
                    interstitialAppbrainBuilder?.show(this@SplashActivity)
                }
                override fun onAdFailedToLoad(error: InterstitialListener.InterstitialError?) {
                    launchNoteListActivity(0L, noteReceived)
                }
                override fun onPresented() {}
                override fun onClick() {}
                override fun onDismissed(interstitialClicked: Boolean) {
                    launchNoteListActivity(300L, noteReceived)
                }
            })
            .preload(this)
    }

    // Back navigation is disabled on the splash screen.
    override fun onBackPressed() { }

}

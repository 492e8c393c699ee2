/*
 * Runs RemoteData.getWordCounterConfiguration against a local HttpServer serving a chosen body,
 * with a bare Activity as both Context and callback. fetch starts the request, pumps the main
 * looper until the callback has run, and returns what arrived. The tests then check that every
 * field arrives intact and that an unreachable server or broken JSON gives null.
 */
package com.valreno.wordcounter.business.data

import android.app.Activity
import com.valreno.wordcounter.business.model.WordCounterConfiguration
import com.valreno.wordcounter.idleUntil
import com.valreno.wordcounter.serveConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteDataTest {

    /**
     * Must be both a Context and a RemoteDataActions, as the generic bound on
     * getWordCounterConfiguration requires.
     */
    class Caller : Activity(), RemoteData.RemoteDataActions {
        /**
         * Kept apart from configuration, because null is a valid result and cannot by itself show
         * that the callback ran.
         */
        var received = false
        var configuration: WordCounterConfiguration? = null

        override fun onConfigurationReceived(configuration: WordCounterConfiguration?) {
            this.configuration = configuration
            received = true
        }
    }

    private fun fetch(): WordCounterConfiguration? {
        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        RemoteData.getWordCounterConfiguration(caller)
        // The result is posted to the main looper from a worker thread, so the looper must be
        // pumped. idleUntil fails after about 10 seconds.
        idleUntil { caller.received }
        return caller.configuration
    }

    @Test
    fun theServedConfigurationArrivesWhole() {
        val server = serveConfiguration(
            """{"loadingDelay": 1500, "delayedLoadingDelay": 700, "privacyAvailable": false,
            "adInterstitialSplashAvailable": false, "adHomeBannerAvailable": false,
            "adNoteBannerAvailable": false, "adInterstitialNavigationsAvailable": false,
            "adInterstitialNavigationsNumber": 5, "adInterstitialNavigationsMaxAvailable": false,
            "rateOpensAvailable": false, "rateOpensNumber": 9}""")
        try {
            val configuration = fetch()!!
            assertEquals(1500L, configuration.loadingDelay)
            assertEquals(700L, configuration.delayedLoadingDelay)
            assertEquals(5, configuration.adInterstitialNavigationsNumber)
            assertEquals(9, configuration.rateOpensNumber)
            // Every flag is served as false, the opposite of its default true. Any flag left at
            // its default would make this expression true.
            assertFalse(
                configuration.privacyAvailable || configuration.adInterstitialSplashAvailable ||
                    configuration.adHomeBannerAvailable || configuration.adNoteBannerAvailable ||
                    configuration.adInterstitialNavigationsAvailable ||
                    configuration.adInterstitialNavigationsMaxAvailable || configuration.rateOpensAvailable
            )
        } finally {
            // Stopped with no grace period, so the address is free for the next server the tests
            // start on it.
            server.stop(0)
        }
    }

    @Test
    fun aServerThatIsDownOrBadJsonGivesNull() {
        // No server is running yet, so the connection fails and the catch hands back null.
        assertNull(fetch())
        val server = serveConfiguration("{not json")
        try {
            assertNull(fetch())
        } finally {
            server.stop(0)
        }
    }
}

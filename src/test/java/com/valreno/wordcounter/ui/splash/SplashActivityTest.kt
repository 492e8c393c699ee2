/*
 * Checks SplashActivity against a local configuration server under Robolectric. On start, the
 * splash counts the open, resets per-session state, fetches and stores the configuration, and
 * after loadingDelay either shows the privacy dialog or moves on to the note list, passing along
 * any shared text. Each test clears the LocalData caches, and tearDown stops whatever server start
 * began. Every served JSON sets rateOpensNumber to 7, which start uses to tell when the served
 * configuration has arrived.
 */
package com.valreno.wordcounter.ui.splash

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.sun.net.httpserver.HttpServer
import com.valreno.wordcounter.R
import com.valreno.wordcounter.advance
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.business.model.WordCounterConfiguration
import com.valreno.wordcounter.idleUntil
import com.valreno.wordcounter.idleUntilDelayedTask
import com.valreno.wordcounter.localData
import com.valreno.wordcounter.resetLocalData
import com.valreno.wordcounter.serveConfiguration
import com.valreno.wordcounter.ui.note.detail.NoteDetailActivity
import com.valreno.wordcounter.ui.note.list.NoteListActivity
import com.valreno.wordcounter.ui.policy.PolicyDialog
import com.valreno.wordcounter.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private var server: HttpServer? = null

    @Before
    fun setUp() = resetLocalData()

    @After
    fun tearDown() {
        // Null when a test never called start.
        server?.stop(0)
    }

    private fun policyDialog(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("TAG") as PolicyDialog?

    /** Starts the splash with the server serving json, and waits for that configuration. */
    private fun start(json: String, intent: Intent? = null): SplashActivity {
        server = serveConfiguration(json)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The default rateOpensNumber is 3, so a value of 7 shows that the served configuration
        // has been stored.
        idleUntil { localData().configuration.rateOpensNumber == 7 }
        return splash
    }

    @Test
    fun startCountsTheOpenStoresTheConfigurationAndAsksForThePolicy() {
        localData().setNoteListNavigations(4)
        localData().setRateSessionDone(true)

        val splash = start("""{"loadingDelay": 1000, "privacyAvailable": true, "rateOpensNumber": 7}""")

        assertEquals(1, localData().appOpens)
        // Starting the splash resets the navigation count from 4 to 0 and clears the session's
        // rate flag.
        assertEquals(0, localData().noteListNavigations)
        assertFalse(localData().rateSessionDone)
        advance(999)
        assertNull(policyDialog(splash))
        advance(1)
        // The policy dialog appears exactly at loadingDelay, 1000 ms.
        assertTrue(policyDialog(splash)!!.dialog!!.isShowing)
        splash.onBackPressed()
        // Back is ignored while the policy is pending.
        assertFalse(splash.isFinishing)
    }

    @Test
    fun policyViewOpensThePolicyAndAgreeGoesOnToTheNoteList() {
        val splash = start("""{"loadingDelay": 0, "rateOpensNumber": 7}""")
        advance(0)
        val dialog = policyDialog(splash)!!

        dialog.requireView().findViewById<View>(R.id.ViewButton)!!.performClick()
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val webActivity = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        assertEquals(splash.getString(R.string.privacy_policy_url),
            shadowOf(webActivity.findViewById<WebView>(R.id.WebView)).lastLoadedUrl)
        // Viewing the policy opens WebActivity on privacy_policy_url and leaves the dialog
        // showing.
        assertTrue(dialog.dialog!!.isShowing)

        dialog.requireView().findViewById<View>(R.id.AgreeButton)!!.performClick()
        assertTrue(localData().policyAgree)
        advance(999)
        assertNull(shadowOf(splash).nextStartedActivity)
        advance(1)
        assertEquals(NoteListActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Agreeing is stored at once, but the note list starts 1000 ms later even though
        // loadingDelay is 0, and the splash then finishes.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun sharedTextOpensANewNoteHoldingIt() {
        localData().setPolicyAgree(true)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared words")
        // Policy already agreed and the interstitial off, so the splash goes straight to the list.
        val splash = start("""{"loadingDelay": 0, "adInterstitialSplashAvailable": false, "rateOpensNumber": 7}""", send)
        advance(0)

        val list = shadowOf(splash).nextStartedActivity
        assertEquals("Shared words", list.getStringExtra(LocalData.NOTE_CONTENT_EXTRA))
        val noteList = Robolectric.buildActivity(NoteListActivity::class.java, list).setup().get()
        val detail = shadowOf(noteList).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, detail.component!!.className)
        val note = Robolectric.buildActivity(NoteDetailActivity::class.java, detail).setup().get()
        // The shared text travels from the splash to the list and on to a new note's editor.
        assertEquals("Shared words", note.findViewById<android.widget.EditText>(R.id.NoteEdit)!!.text.toString())
    }

    @Test
    fun policyIsAskedOnlyWhenNotAgreedAndAvailable() {
        // Agreed already, and the server is down: the stored configuration is kept and the splash
        // goes straight on.
        localData().setPolicyAgree(true)
        localData().configuration = WordCounterConfiguration().apply { loadingDelay = 500; rateOpensNumber = 7 }
        // Clears the caches so that the configuration just saved is read back from storage.
        resetLocalData()
        // No server is running, so the fetch fails and the stored configuration, with its 500 ms
        // delay, stays in use.
        var splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntilDelayedTask()
        advance(499)
        assertNull(shadowOf(splash).nextStartedActivity)
        advance(1)
        assertEquals(7, localData().configuration.rateOpensNumber)
        assertNull(policyDialog(splash))
        assertEquals(NoteListActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // Not agreed, but no policy is available: agreement is recorded without asking.
        localData().setPolicyAgree(false)
        // The policy is not agreed, but privacyAvailable is false.
        splash = start("""{"loadingDelay": 0, "privacyAvailable": false, "rateOpensNumber": 7}""")
        advance(0)
        assertNull(policyDialog(splash))
        assertTrue(localData().policyAgree)
        assertEquals(NoteListActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}

package com.valreno.wordcounter.util.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.appbrain.InterstitialBuilder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.ui.note.list.NoteListActivity
import com.valreno.wordcounter.ui.rate.RateDialog
import com.valreno.wordcounter.ui.web.WebActivity

/**
 * The screens' common base: header, banner, rating and navigation.
 */
abstract class WordCounterActivity : AppCompatActivity() {

    var interstitialAppbrainBuilder: InterstitialBuilder? = null

    fun updateHeader(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    fun launchBottomBanner(layout: LinearLayoutCompat, available: Boolean, adUnitId: String) {
        if (available) {
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = adUnitId
            layout.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Shows the rate dialog after the delay, and marks that it was shown this session.
     */
    fun launchRate(delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            val ft = supportFragmentManager.beginTransaction()
            ft.add(RateDialog.newInstance(), "TAG")
            ft.commitAllowingStateLoss()
            LocalData.getInstance(this).setRateSessionDone(true)
        }, delay)
    }

    /**
     * Opens the app's page in the store.
     */
    fun launchRateActivity() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    fun launchWebActivity(url: String) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra(LocalData.WEB_EXTRA_URL, url)
        startActivity(intent)
    }

    /**
     * Opens the note list after the delay, with the received note content if any, and closes
     * this screen.
     */
    fun launchNoteListActivity(delay: Long, noteContent: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, NoteListActivity::class.java)
            if (noteContent != null) {
                intent.putExtra(LocalData.NOTE_CONTENT_EXTRA, noteContent)
            }
            startActivity(intent)
            finish()
        }, delay)
    }
}

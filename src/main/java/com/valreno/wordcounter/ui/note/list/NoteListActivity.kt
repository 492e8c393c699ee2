/*
 * Shows the stored notes newest-first and opens NoteDetailActivity to view, create or pre-fill a
 * note; deletion goes through RemoveNoteDialog. Every return from the detail screen passes through
 * resultLauncher, which counts a navigation and may show an interstitial. AdMob is used when the
 * count hits its configured multiple and an ad is preloaded; otherwise AppLovin Max is used when
 * its flag is on. AppBrain is the fallback when either one fails. onResume rebuilds the list from
 * LocalData each time, and the launch logic in onCreate either opens the editor or offers the
 * rating prompt.
 */
package com.valreno.wordcounter.ui.note.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.appbrain.InterstitialBuilder
import com.appbrain.InterstitialListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.valreno.wordcounter.R
import com.valreno.wordcounter.WordCounterApplication
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.business.model.Note
import com.valreno.wordcounter.databinding.ActivityNoteListBinding
import com.valreno.wordcounter.ui.note.detail.NoteDetailActivity
import com.valreno.wordcounter.ui.note.remove.RemoveNoteDialog
import com.valreno.wordcounter.ui.rate.RateDialog
import com.valreno.wordcounter.util.listeners.setExtendedClickListener
import com.valreno.wordcounter.util.ui.WordCounterActivity

class NoteListActivity : WordCounterActivity(),
    NoteListActions,
    RateDialog.RateDialogActions {

    /**
     * The preloaded AdMob interstitial and its loaded flag are set together by
     * loadInterstitialAd's success callback and cleared on load or show failure.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mInterstitialAdLoaded = false
    
    private var maxInterstitialAd: MaxInterstitialAd? = null

    /**
     * Filled in place by updateNoteList and created in updateView, which onCreate runs before
     * onResume first reads it.
     */
    private lateinit var noteList: ArrayList<Note>
    private lateinit var noteListAdapter: NoteListAdapter

    /**
     * The id chosen in removeNote, kept until removeNoteConfirmation passes it to
     * LocalData.removeNote.
     */
    private var removeNoteId: Long? = null

    private var _binding: ActivityNoteListBinding? = null
    private val binding: ActivityNoteListBinding get() = _binding!!

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. The result is ignored: any return from the detail screen, saved or not, counts as
     * one navigation.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val localData = LocalData.getInstance(this)
            localData.incrementNoteListNavigations()

            // Example with adInterstitialNavigationsNumber 3: counts 3 and 6 show the AdMob ad if
            // one is loaded. On counts 4 or 5, or when no ad is loaded, the Max branch runs
            // whenever its flag is on.
            if (showNoteListAd()) {
                showNoteListInterstitialAd()
            } else if (showNoteListMaxAd()) {
                showMaxInterstitialAd()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityNoteListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WordCounterApplication.lifecycleListener.attachActivity(this)

        launchBottomBanner(
            binding.BannerLayout,
            LocalData.getInstance(this).configuration.adHomeBannerAvailable,
            getString(R.string.ca_app_pub_note_list_banner_id)
        )

        updateHeader(binding.HeaderToolbar)
        updateView()

        // Preloads so that showNoteListAd can find a ready ad on the first qualifying return.
        if (LocalData.getInstance(this).configuration.adInterstitialNavigationsAvailable) {
            loadInterstitialAd()
        }

        // With no notes stored, this goes straight to the editor and forwards the incoming
        // NOTE_CONTENT_EXTRA only when it is non-empty. Inside these branches the local intent
        // shadows the activity's own, so getIntent() is used to read the incoming one.
        val notes = LocalData.getInstance(this).notes
        if (notes == null || notes.size <= 0) {
            val intent = Intent(this, NoteDetailActivity::class.java)

            if (getIntent().getStringExtra(LocalData.NOTE_CONTENT_EXTRA) != null &&
                getIntent().getStringExtra(LocalData.NOTE_CONTENT_EXTRA)!!.isNotEmpty()
            ) {
                intent.putExtra(
                    LocalData.NOTE_CONTENT_EXTRA,
                    getIntent().getStringExtra(LocalData.NOTE_CONTENT_EXTRA)
                )
            }

            resultLauncher.launch(intent)
        } else if (intent.getStringExtra(LocalData.NOTE_CONTENT_EXTRA).isNullOrEmpty()) {
            if (showOpensRateDialog()) {
                launchRate(1000)
            }
        } else {
            // Notes exist and content was passed in, so the editor opens pre-filled with it.
            val intent = Intent(this, NoteDetailActivity::class.java)
            intent.putExtra(
                LocalData.NOTE_CONTENT_EXTRA,
                getIntent().getStringExtra(LocalData.NOTE_CONTENT_EXTRA)
            )

            resultLauncher.launch(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onBackPressed() {
        // Records the exit status before the default back handling runs.
        WordCounterApplication.lifecycleListener.updateExitStatus(true)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume so that notes changed in the detail screen appear on return.
        updateNoteList()
    }

    override fun openNote(noteId: Long) {
        val intent = Intent(this, NoteDetailActivity::class.java)
        intent.putExtra(LocalData.NOTE_ID_EXTRA, noteId)

        resultLauncher.launch(intent)
    }

    override fun removeNote(noteId: Long) {
        removeNoteId = noteId

        val removeNoteDialog = RemoveNoteDialog.newInstance()
        val ft = supportFragmentManager.beginTransaction()
        // Committing with state loss allowed avoids an exception if the activity state was already
        // saved.
        ft.add(removeNoteDialog, "TAG")
        ft.commitAllowingStateLoss()
    }

    override fun removeNoteConfirmation() {
        // Uses the id stored by removeNote, then reloads the list so the deleted note disappears.
        LocalData.getInstance(this).removeNote(removeNoteId)
        updateNoteList()
    }

    private fun updateView() {
        noteList = ArrayList()

        noteListAdapter = NoteListAdapter(this, noteList)

        binding.NoteListRecycler.setHasFixedSize(true)
        // A single-column staggered grid lays items out as a vertical list with variable item
        // heights.
        binding.NoteListRecycler.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        binding.NoteListRecycler.addItemDecoration(NoteListDecorator(this))
        binding.NoteListRecycler.adapter = noteListAdapter

        binding.CreateFab.setExtendedClickListener {
            // Launching with no extras opens the detail screen for a new note.
            resultLauncher.launch(Intent(this, NoteDetailActivity::class.java))
        }
    }

    private fun updateNoteList() {
        // Clears and refills the same list instance that was passed to the adapter, then notifies
        // the adapter. A null notes value leaves the list empty.
        noteList.clear()

        LocalData.getInstance(this).notes?.let {
            noteList.addAll(it)

            if (noteList.size > 1) {
                // Newest updatedAt comes first; lists of zero or one item skip the sort.
                noteList.sortByDescending { note -> note.updatedAt }
            }
        }

        noteListAdapter.notifyDataSetChanged()
    }

    private fun showOpensRateDialog(): Boolean {
        val localData = LocalData.getInstance(this)

        // True only when opens-based rating is enabled, rateDone and rateSessionDone are both
        // false, and appOpens has reached the threshold. For example, a threshold of 5 passes from
        // the fifth open onward.
        return localData.configuration.rateOpensAvailable &&
                !localData.rateDone &&
                !localData.rateSessionDone &&
                localData.appOpens >= localData.configuration.rateOpensNumber
    }

    private fun showNoteListAd(): Boolean {
        val localData = LocalData.getInstance(this)
        // Also requires a loaded AdMob ad, so a due navigation with no ready ad falls through to
        // the Max check in resultLauncher.
        return localData.configuration.adInterstitialNavigationsAvailable &&
                (localData.noteListNavigations % localData.configuration.adInterstitialNavigationsNumber) == 0 &&
                this.mInterstitialAd != null && this.mInterstitialAdLoaded
    }
    
    private fun showNoteListMaxAd(): Boolean { 
        // Depends only on the configuration flag, not on the navigation count.
        return LocalData.getInstance(this).configuration.adInterstitialNavigationsMaxAvailable
    }

    private fun showNoteListInterstitialAd() {
        if (this.mInterstitialAd != null) {
            // The callback is attached before show so that dismissal and show failure are handled.
            this.mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // no need to be implemented
                }

                override fun onAdDismissedFullScreenContent() {
                    // After a dismissal, the flag is cleared and the next ad is preloaded for a
                    // later navigation.
                    mInterstitialAdLoaded = false
                    loadInterstitialAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failed show drops the ad and falls back to AppBrain; no AdMob reload is
                    // started from this path.
                    mInterstitialAd = null
                    mInterstitialAdLoaded = false
                    showInterstitialAppbrainAd()
                }
            }
            this.mInterstitialAd?.show(this)
        } else {
            showInterstitialAppbrainAd()
        }
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, getString(R.string.ca_app_pub_note_list_interstitial_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAdLoaded = true
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                    mInterstitialAdLoaded = false
                }
            })
    }

    override fun rate() {
        // Uses the Play In-App Review API. If obtaining ReviewInfo fails, it falls back to
        // launchRateActivity.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)

                flow.addOnCompleteListener {
                    // The review flow's completion does not reveal whether a review was left, so
                    // rateDone is set whenever the flow ends.
                    LocalData.getInstance(this).rateDone = true
                }
            } else {
                launchRateActivity()
            }
        }
    }

    private fun showMaxInterstitialAd() {
        // A new Max ad object is created on each call. The listener is attached before loadAd so
        // the load result is received, and the ad shows as soon as it loads.
        maxInterstitialAd = MaxInterstitialAd(getString(R.string.max_navigations_interstitial_id), this)
        maxInterstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                maxInterstitialAd?.showAd()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                showInterstitialAppbrainAd()
            }

            override fun onAdClicked(maxAd: MaxAd) {
                // no need to be implemented
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                // no need to be implemented
            }

            override fun onAdHidden(maxAd: MaxAd) {
                // no need to be implemented
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                // Both load failures and display failures fall back to AppBrain.
                showInterstitialAppbrainAd()
            }
        })

        maxInterstitialAd?.loadAd()
    }

    private fun showInterstitialAppbrainAd() {
        // The builder is kept in interstitialAppbrainBuilder so the load callback can show it, and
        // preload starts the fetch. A load failure ends the chain with no ad shown.
        interstitialAppbrainBuilder = InterstitialBuilder.create()
            .setListener(object : InterstitialListener {
                override fun onAdLoaded() {
                    interstitialAppbrainBuilder?.show(this@NoteListActivity)
                }

                override fun onPresented() {
                    // no need to be implemented
                }

                override fun onAdFailedToLoad(error: InterstitialListener.InterstitialError) {
                    // no need to be implemented
                }

                override fun onDismissed(interstitialClicked: Boolean) {
                    // no need to be implemented
                }

                override fun onClick() {
                    // no need to be implemented
                }
            }).preload(this)
    }
}

/*
 * Checks NoteListActivity under Robolectric with two stored notes, created at 1000 and 2000 ms.
 * The list must show stored notes in order and open each one in NoteDetailActivity by its
 * createdAt. The bin must ask before removing, and each return from a note counts a navigation and
 * tries interstitials in turn. The rate dialog must appear once per session after enough app
 * opens. Views are read straight from the RecyclerView after a manual layout.
 */
package com.valreno.wordcounter.ui.note

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.valreno.wordcounter.R
import com.valreno.wordcounter.advance
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.business.model.Note
import com.valreno.wordcounter.business.model.WordCounterConfiguration
import com.valreno.wordcounter.localData
import com.valreno.wordcounter.resetLocalData
import com.valreno.wordcounter.ui.note.detail.NoteDetailActivity
import com.valreno.wordcounter.ui.note.list.NoteListActivity
import com.valreno.wordcounter.ui.note.remove.RemoveNoteDialog
import com.valreno.wordcounter.ui.rate.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteListActivityTest {

    @Before
    fun setUp() {
        resetLocalData()
        localData().addNote(Note(1000, 1000, "Older note", 10, 2, 1, 1))
        // Created later and updated later than the first note, so either ordering key puts it on
        // top.
        localData().addNote(Note(2000, 5000, "Newer note", 10, 2, 1, 1))
    }

    private fun open(): NoteListActivity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()

    private fun items(list: NoteListActivity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.NoteListRecycler)!!
        // Under Robolectric the RecyclerView lays out no children until it is measured and laid
        // out. A 1000 by 2000 area is large enough for both rows.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun text(item: View, id: Int) = item.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun listShowsStoredNotesNewestFirstAndOpensThem() {
        val list = open()
        assertNull(shadowOf(list).nextStartedActivity)

        val items = items(list)
        assertEquals(listOf("Newer note", "Older note"), items.map { text(it, R.id.NoteText) })
        assertEquals("10 characters", text(items[0], R.id.CharactersCount))
        assertEquals("2 words", text(items[0], R.id.WordsCount))
        assertEquals("1 sentences", text(items[0], R.id.PhrasesCount))
        assertEquals("1 paragraphs", text(items[0], R.id.ParagraphsCount))
        assertTrue(text(items[0], R.id.CreatedText).startsWith("Created: "))
        assertTrue(text(items[0], R.id.UpdatedText).startsWith("Updated: "))

        items[1].performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, opened.component!!.className)
        // A tapped row passes its note's createdAt as the id. The default of -1 would reveal a
        // missing extra.
        assertEquals(1000L, opened.getLongExtra(LocalData.NOTE_ID_EXTRA, -1))

        list.findViewById<View>(R.id.CreateFab)!!.performClick()
        val created = shadowOf(list).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, created.component!!.className)
        // The create button opens the detail screen with no id, which starts a new note.
        assertFalse(created.hasExtra(LocalData.NOTE_ID_EXTRA))

        list.onBackPressed()
        assertTrue(list.isFinishing)
    }

    @Test
    fun withNoStoredNoteANewNoteOpensAtOnce() {
        resetLocalData()
        // A stored empty list, unlike null, makes the list open a new note at once.
        localData().setNotes(ArrayList())
        val list = open()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, opened.component!!.className)
        assertFalse(opened.hasExtra(LocalData.NOTE_ID_EXTRA))
    }

    @Test
    fun binAsksAndOnlyAgreeRemovesTheNote() {
        val list = open()
        fun confirm(button: Int) {
            items(list)[0].findViewById<View>(R.id.RemoveButton)!!.performClick()
            // Lets the transaction that adds the remove dialog run before the dialog is looked up.
            advance(0)
            val dialog = list.supportFragmentManager.findFragmentByTag("TAG") as RemoveNoteDialog
            dialog.requireView().findViewById<View>(button)!!.performClick()
            advance(0)
        }

        confirm(R.id.CancelButton)
        // Cancel leaves both notes stored.
        assertEquals(2, localData().notes.size)

        confirm(R.id.AgreeButton)
        // Agree removes the top row, the newer note, from storage and from the visible list.
        assertEquals(listOf("Older note"), localData().notes.map { it.noteContent })
        assertEquals(listOf("Older note"), items(list).map { text(it, R.id.NoteText) })
    }

    private fun returnFromANote(list: NoteListActivity) {
        items(list)[0].performClick()
        // Simulates the detail screen returning RESULT_OK to the list.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivity, Activity.RESULT_OK, Intent())
        advance(0)
    }

    @Test
    fun eachReturnCountsANavigationAndFallsBackThroughTheAds() {
        val list = open()
        val banner = list.findViewById<LinearLayoutCompat>(R.id.BannerLayout)!!
        // With banners available by default, the banner layout holds one AdView using the note
        // list unit id.
        assertEquals(list.getString(R.string.ca_app_pub_note_list_banner_id), (banner.getChildAt(0) as AdView).adUnitId)

        // No AdMob interstitial ever loads here: MAX is tried, and on its no fill, AppBrain.
        returnFromANote(list)
        assertEquals(1, localData().noteListNavigations)
        // Reaching AppBrain leaves its builder set on the activity.
        assertNotNull(list.interstitialAppbrainBuilder)

        // Without MAX nothing more is tried, and without banners none is shown.
        localData().configuration = WordCounterConfiguration().apply {
            adInterstitialNavigationsMaxAvailable = false
            adHomeBannerAvailable = false
        }
        val plain = open()
        assertEquals(0, plain.findViewById<LinearLayoutCompat>(R.id.BannerLayout)!!.childCount)
        returnFromANote(plain)
        assertEquals(2, localData().noteListNavigations)
        // With MAX off, the AppBrain builder is never created, though the navigation is still
        // counted.
        assertNull(plain.interstitialAppbrainBuilder)
    }

    @Test
    fun rateDialogOpensByItselfOnceASessionAfterEnoughOpens() {
        fun rateShown(): Boolean {
            val list = open()
            // Allows time for the rate dialog's posted delay before checking for it.
            advance(1000)
            return list.supportFragmentManager.findFragmentByTag("TAG") is RateDialog
        }
        // Two opens are needed. One open stays below the threshold, so no dialog appears.
        localData().configuration = WordCounterConfiguration().apply { rateOpensNumber = 2 }
        localData().incrementAppOpens()
        assertFalse(rateShown())

        localData().incrementAppOpens()
        localData().setRateDone(true)
        // Even with enough opens, a finished rating suppresses the dialog.
        assertFalse(rateShown())

        localData().setRateDone(false)
        assertTrue(rateShown())
        assertTrue(localData().rateSessionDone)
        // rateSessionDone is now set, so a second list in the same session shows no dialog.
        assertFalse(rateShown())
    }
}

/*
 * Drives NoteDetailActivity through its views under Robolectric. Typing into NoteEdit must update
 * the four counts and the advanced statistics. Save and Share must reject empty text and otherwise
 * store or send it. The face images and dialogs must lead to rating or to closing the screen. Each
 * test starts with cleared LocalData caches and a fresh activity opened with an empty intent.
 * Delays posted by the screen are crossed by advancing the main looper by hand.
 */
package com.valreno.wordcounter.ui.note

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.valreno.wordcounter.R
import com.valreno.wordcounter.advance
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.localData
import com.valreno.wordcounter.resetLocalData
import com.valreno.wordcounter.ui.confetti.ConfettiRateDialog
import com.valreno.wordcounter.ui.note.detail.NoteDetailActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoteDetailActivityTest {

    private lateinit var note: NoteDetailActivity

    @Before
    fun setUp() {
        resetLocalData()
        note = open(Intent())
    }

    private fun open(intent: Intent): NoteDetailActivity =
        Robolectric.buildActivity(NoteDetailActivity::class.java, intent).setup().get()

    private fun type(text: String) = note.findViewById<EditText>(R.id.NoteEdit)!!.setText(text)

    private fun text(id: Int) = note.findViewById<TextView>(id)!!.text.toString()

    private fun counts() = listOf(R.id.CharactersText, R.id.WordsText, R.id.PhrasesText, R.id.ParagraphsText).map { text(it) }

    private fun click(id: Int) = note.findViewById<View>(id)!!.performClick()

    /**
     * Finds dialogs by the fragment tag that WordCounterActivity.launchRate uses.
     */
    private fun dialog() = note.supportFragmentManager.findFragmentByTag("TAG")

    /**
     * Matches the store intent built by launchRateActivity for this package. filterEquals compares
     * action and data, not extras.
     */
    private fun storePage() = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valreno.wordcounter"))

    @Test
    fun countsFollowTheText() {
        assertEquals(View.GONE, note.findViewById<View>(R.id.AdvancedLayout)!!.visibility)

        type("Hello there. Bye")
        // For "Hello there. Bye": 16 characters, 3 words, 2 sentences and 1 paragraph.
        assertEquals(listOf("16", "3", "2", "1"), counts())
        assertEquals(View.VISIBLE, note.findViewById<View>(R.id.AdvancedLayout)!!.visibility)
        assertEquals(View.VISIBLE, note.findViewById<View>(R.id.AdvancedText)!!.visibility)
        // Two spaces leave 14 non-space characters. e occurs 4 times, beating l at 2.
        assertEquals("White spaces: 2", text(R.id.WhiteSpacesText))
        assertEquals("Characters without white space: 14", text(R.id.TrimText))
        assertEquals("Most repeated character: e (4 times)", text(R.id.RepeatedCharText))
        assertEquals("Bytes (UTF-8): 16", text(R.id.BytesText))
        // The sentences are "Hello there" (11) and " Bye" (4, counting its leading space). The
        // average word length is 14 / 3 = 4.67, and words per sentence are 3 / 2 = 1.50.
        assertEquals("Shortest sentence: 4 characters", text(R.id.ShortestText))
        assertEquals("Longest sentence: 11 characters", text(R.id.LargestText))
        assertEquals("Average word length: 4.67 characters", text(R.id.AverageCharactersText))
        assertEquals("Average words per sentence: 1.50", text(R.id.AverageWordsText))

        type("")
        // Clearing the text resets the counts and hides the advanced block again.
        assertEquals(listOf("0", "0", "0", "0"), counts())
        assertEquals(View.GONE, note.findViewById<View>(R.id.AdvancedLayout)!!.visibility)
        assertEquals(View.GONE, note.findViewById<View>(R.id.AdvancedText)!!.visibility)
    }

    @Test
    fun countingRules() {
        type("  one   two \n")
        // Runs of spaces and the trailing newline do not create extra words. Every character
        // counts, giving 2 + 3 + 3 + 3 + 1 + 1 = 13.
        assertEquals("2", text(R.id.WordsText))
        assertEquals("13", text(R.id.CharactersText))

        type(" \n ")
        // White space alone counts as characters but yields no word, sentence or paragraph.
        assertEquals(listOf("3", "0", "0", "0"), counts())

        type("It weighs 3.5 kg. Then: more! Really? yes")
        // Mixes a decimal point, a colon, ! and ? with an unterminated tail, and the expected
        // total is 5.
        assertEquals("5", text(R.id.PhrasesText))

        type("First\n\n\n\nSecond\n \nThird\n\n")
        // Several blank lines, a line holding only a space, and trailing newlines all count as a
        // single break.
        assertEquals("3", text(R.id.ParagraphsText))

        type("...")
        // Text made only of terminators counts no sentence. For that case the test pins the
        // average at a plain 1, with no decimals, and the shortest sentence at 0.
        assertEquals("0", text(R.id.PhrasesText))
        assertEquals("Average words per sentence: 1", text(R.id.AverageWordsText))
        assertEquals("Shortest sentence: 0 characters", text(R.id.ShortestText))

        type("b a é a b")
        // b and a both occur twice, and the tie goes to b, which comes first. Nine characters give
        // 10 bytes because é takes 2 bytes in UTF-8.
        assertEquals("Most repeated character: b (2 times)", text(R.id.RepeatedCharText))
        assertEquals("Bytes (UTF-8): 10", text(R.id.BytesText))
    }

    @Test
    fun saveStoresTheNoteAndUpdatesItNextTime() {
        click(R.id.SaveButton)
        assertEquals(note.getString(R.string.note_action_save_error), ShadowToast.getTextOfLatestToast())
        // Nothing has ever been stored, so the notes list is still null, not empty.
        assertNull(localData().notes)

        type("First words")
        click(R.id.SaveButton)
        assertEquals(note.getString(R.string.note_action_save_done), ShadowToast.getTextOfLatestToast())
        // The confetti dialog is posted 500 ms after the first save. The screen stays open.
        advance(500)
        assertTrue(dialog() is ConfettiRateDialog)
        assertTrue(localData().confettiDone)
        assertFalse(note.isFinishing)

        // After a restart the note is read back from storage, and saving it again updates it.
        resetLocalData()
        val createdAt = localData().notes.single().createdAt
        note = open(Intent().putExtra(LocalData.NOTE_ID_EXTRA, createdAt))
        assertEquals("First words", note.findViewById<EditText>(R.id.NoteEdit)!!.text.toString())
        type("First words, changed")
        click(R.id.SaveButton)
        // Saving again updates the stored note and closes the screen.
        assertTrue(note.isFinishing)
        assertEquals("First words, changed", localData().notes.single().noteContent)
        // The stored counts are recomputed from the new text, which has three words.
        assertEquals("3", localData().notes.single().wordsCount.toString())
    }

    @Test
    fun shareSendsTheText() {
        click(R.id.ShareButton)
        assertEquals(note.getString(R.string.note_action_share_error), ShadowToast.getTextOfLatestToast())
        // Empty text shows an error and starts no activity.
        assertNull(shadowOf(note).nextStartedActivity)

        type("Words to share")
        click(R.id.ShareButton)
        val chooser = shadowOf(note).nextStartedActivity
        // The send intent is wrapped in a chooser, so the plain-text intent is read from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Words to share", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun happyFaceOpensTheRateDialogWhoseAgreeOpensTheStorePage() {
        click(R.id.HappyImage)
        // The rate dialog is posted 500 ms after the tap. At 499 ms it is not there, and at 500 ms
        // it is.
        advance(499)
        assertNull(dialog())
        advance(1)
        val rate = dialog() as RateDialog
        // launchRate marks the session as rated when it adds the dialog.
        assertTrue(localData().rateSessionDone)

        rate.requireView().findViewById<View>(R.id.AgreeButton)!!.performClick()
        advance(0)
        assertTrue(storePage().filterEquals(shadowOf(note).nextStartedActivity))
        // Opening the store page alone leaves rateDone false.
        assertFalse(localData().rateDone)
    }

    @Test
    fun faceChoices() {
        click(R.id.SadImage)
        // Choosing the sad face tints the happy face with a color filter.
        assertNotNull(note.findViewById<ImageView>(R.id.HappyImage)!!.colorFilter)
        click(R.id.HappyImage)
        advance(500)
        // After the sad choice, tapping the happy face opens no rate dialog.
        assertNull(dialog())

        // In the confetti dialog the happy face goes to rating, the sad face closes the note.
        type("Note")
        click(R.id.SaveButton)
        advance(500)
        (dialog() as ConfettiRateDialog).requireView().findViewById<View>(R.id.HappyImage)!!.performClick()
        advance(0)
        assertTrue(storePage().filterEquals(shadowOf(note).nextStartedActivity))

        // Clears the flag set by the previous save, so the next first save shows confetti again.
        localData().setConfettiDone(false)
        note = open(Intent())
        type("Other note")
        click(R.id.SaveButton)
        advance(500)
        (dialog() as ConfettiRateDialog).requireView().findViewById<View>(R.id.SadImage)!!.performClick()
        advance(499)
        assertFalse(note.isFinishing)
        advance(1)
        // The sad face in the confetti dialog closes the note exactly 500 ms later.
        assertTrue(note.isFinishing)
    }

    @Test
    fun rateDoneHidesTheFaces() {
        localData().setRateDone(true)
        note = open(Intent())
        // Once rated, the face row and its caption are hidden when the screen opens.
        assertEquals(View.GONE, note.findViewById<View>(R.id.RateHappyLayout)!!.visibility)
        assertEquals(View.GONE, note.findViewById<View>(R.id.RateHappyText)!!.visibility)
    }
}

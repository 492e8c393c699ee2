/*
 * Shows one note in an editor, keeps its character, word, sentence and paragraph counts in step
 * with each edit, and lets the user save or share it. onCreate builds currentNote, runs updateNote
 * once so the counts exist, then calls updateView(true) to show them and load the text into the
 * editor. After that, each text change runs updateNote and then updateView(false), so updateView
 * always reads counts that are already computed. Saving stores the note, then either shows the
 * confetti rating dialog or closes the screen. Rating prompts come from the happy face, an
 * app-open rule and the confetti dialog, and the last two can lead into the in-app review flow.
 */
package com.valreno.wordcounter.ui.note.detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import com.valreno.wordcounter.R
import com.valreno.wordcounter.WordCounterApplication
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.business.model.Note
import com.valreno.wordcounter.databinding.ActivityNoteDetailBinding
import com.valreno.wordcounter.ui.confetti.ConfettiRateDialog
import com.valreno.wordcounter.ui.rate.RateDialog
import com.valreno.wordcounter.util.listeners.findMostRepeatedCharacter
import com.valreno.wordcounter.util.listeners.onTextChanged
import com.valreno.wordcounter.util.listeners.setExtendedClickListener
import com.valreno.wordcounter.util.ui.WordCounterActivity
import java.io.BufferedReader
import java.io.StringReader
import java.math.BigDecimal
import java.math.RoundingMode

class NoteDetailActivity : WordCounterActivity(), NoteDetailActions, RateDialog.RateDialogActions, ConfettiRateDialog.ConfettiDialogActions {

    /**
     * Holds the view binding from onCreate until onDestroy clears it; reading binding after that
     * throws.
     */
    private var _binding: ActivityNoteDetailBinding? = null
    private val binding: ActivityNoteDetailBinding get() = _binding!!

    /**
     * Set on every path through onCreate, so later code can treat it as present. The methods
     * change its fields in place, and saving passes this same object to addNote.
     */
    private var currentNote: Note? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WordCounterApplication.lifecycleListener.attachActivity(this)

        // A non-empty text extra wins. Otherwise the note is looked up by ID (-1 when the extra is
        // absent), and a null result falls back to a blank note whose two timestamps are both now.
        val noteContent = intent.getStringExtra(LocalData.NOTE_CONTENT_EXTRA)
        if (noteContent.isNullOrEmpty()) {
            val noteID = intent.getLongExtra(LocalData.NOTE_ID_EXTRA, -1)
            this.currentNote = LocalData.getInstance(this).getNote(noteID)

            if(this.currentNote == null) {
                this.currentNote = Note(System.currentTimeMillis(), System.currentTimeMillis(), "", 0, 0, 0, 0)
            }
        } else {
            this.currentNote = Note(System.currentTimeMillis(), System.currentTimeMillis(), noteContent, 0, 0, 0, 0)
        }

        // Recomputes the counts from the content, replacing any stored counts, so updateView(true)
        // shows figures that match the text.
        this.updateNote(this.currentNote!!.noteContent)

        launchBottomBanner(
            binding.BannerLayout,
            LocalData.getInstance(this).configuration.adNoteBannerAvailable,
            getString(R.string.ca_app_pub_note_detail_banner_id))

        updateHeader(binding.HeaderToolbar)
        updateListeners()
        updateView(true)
        updateRateFaces()
        if (showOpensRateDialog()) {
            launchRate(1000)
        }
    }

    /**
     * The faces stay hidden once rating is done. Tapping either face greys the other and removes
     * both listeners, so only the first tap acts. Only the happy face can lead to rating, and it
     * checks rateDone again first.
     */
    private fun updateRateFaces() {
        if (LocalData.getInstance(this).rateDone)  {
            binding.RateHappyText.visibility = View.GONE
            binding.RateHappyLayout.visibility = View.GONE
        } else {
            binding.RateHappyText.visibility = View.VISIBLE
            binding.RateHappyLayout.visibility = View.VISIBLE
            binding.HappyImage.setExtendedClickListener {
                binding.SadImage.setColorFilter(Color.argb(150, 200, 200, 200))
                binding.HappyImage.setOnClickListener(null)
                binding.SadImage.setOnClickListener(null)

                if (!LocalData.getInstance(this).rateDone) launchRate(500)
            }
            binding.SadImage.setExtendedClickListener {
                binding.HappyImage.setColorFilter(Color.argb(150, 200, 200, 200))
                binding.HappyImage.setOnClickListener(null)
                binding.SadImage.setOnClickListener(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * charactersCount is the raw length including whitespace. Words, sentences and paragraphs come
     * from the trimmed text, so "  hi  " gives 6 characters and 1 word.
     */
    override fun updateNote(content: String) {
        currentNote?.noteContent = content

        if (content.isEmpty()) {
            currentNote?.charactersCount = 0
            currentNote?.wordsCount = 0
            currentNote?.phrasesCount = 0
            currentNote?.paragraphsCount = 0
        } else {
            currentNote?.charactersCount = content.length
            val text = content.trim()
            // Words are runs of non-whitespace in the trimmed text, so "  a  b " counts 2 and " "
            // counts 0.
            currentNote?.wordsCount = if (text.isEmpty()) 0 else text.split("\\s+".toRegex()).size

            val bufReader = BufferedReader(StringReader(text))
            var line: String? = bufReader.readLine()
            // Paragraphs start at 1 (0 for text of white space only), and each run of blank lines
            // adds one, so "a\n\n\nb" counts 2.
            // The text was trimmed first, so leading or trailing blank lines add nothing.
            var paragraphs: Int = if (text.isEmpty()) 0 else 1
            var lastLine: Boolean = false
            var phrases: Int = 0
            while (line != null) {
                if (line.trim() == "") {
                    if (!lastLine) {
                        paragraphs++
                        lastLine = true
                    }
                } else {
                    lastLine = false
                    // Each non-blank line is split on runs of ! ? . or :. For example, "Hi.
                    // there!" gives ["Hi", " there", ""], which counts 2. By contrast, "3.5" gives
                    // ["3", "5"], which counts only 1 because "5" has no leading whitespace.
                    val phraseSpaces = line.trim().split("[!?.:]+".toRegex())
                    for (index in phraseSpaces.indices) {
                        val phraseSpace = phraseSpaces[index]
                        // The first non-empty part always counts; later parts only when they start with whitespace
                        if (index != 0 || phraseSpace.isEmpty()) {
                            if (phraseSpace.isEmpty() || !phraseSpace.first().isWhitespace()) {
                                continue
                            }
                        }
                        phrases++
                    }
                }
                line = bufReader.readLine()
            }

            currentNote?.paragraphsCount = paragraphs
            currentNote?.phrasesCount = phrases
        }
    }

    /**
     * Empty content only shows an error toast. Otherwise updatedAt is refreshed before the note is
     * handed to addNote.
     */
    override fun onSaveNotePressed() {
        if (currentNote?.noteContent!!.isEmpty()) {
            Toast.makeText(this, getString(R.string.note_action_save_error), Toast.LENGTH_LONG).show()
        } else {
            currentNote?.updatedAt = System.currentTimeMillis()
            LocalData.getInstance(this).addNote(currentNote)
            Toast.makeText(this, getString(R.string.note_action_save_done), Toast.LENGTH_LONG).show()

            // Until confettiDone is set, the screen stays open after saving and the confetti
            // dialog is added after a delay. commitAllowingStateLoss lets the transaction commit
            // even if state was saved in the meantime. dismissConfetti closes the screen
            // afterwards.
            if (!LocalData.getInstance(this).confettiDone) {
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            val dialog = ConfettiRateDialog.newInstance()
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.add(dialog, "TAG")
                            transaction.commitAllowingStateLoss()
                        }, 500)
            } else {
                this.finish()
            }
        }
    }

    /**
     * Shares the raw content as plain text through the system chooser; empty content only shows an
     * error toast.
     */
    override fun onShareNotePressed() {
        if (currentNote?.noteContent!!.isEmpty()) {
            Toast.makeText(this, getString(R.string.note_action_share_error), Toast.LENGTH_LONG).show()
        } else {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, currentNote?.noteContent)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }

    private fun updateListeners() {
        binding.SaveButton.setExtendedClickListener {
            onSaveNotePressed()
        }

        binding.ShareButton.setExtendedClickListener {
            onShareNotePressed()
        }

        // Every edit recomputes all counts and advanced statistics over the whole text.
        binding.NoteEdit.onTextChanged {
            updateNote(it)
            updateView(false)
        }
    }

    /**
     * Only the call from onCreate passes true, which loads the note text into the editor once.
     * Calls driven by edits pass false, so the editor's text is left as typed.
     */
    private fun updateView(firstUpdate: Boolean) {
        binding.CharactersText.text = this.currentNote?.charactersCount.toString()
        binding.WordsText.text = this.currentNote?.wordsCount.toString()
        binding.PhrasesText.text = this.currentNote?.phrasesCount.toString()
        binding.ParagraphsText.text = this.currentNote?.paragraphsCount.toString()

        if (firstUpdate) {
            binding.NoteEdit.setText(this.currentNote?.noteContent)
        }

        val content: String? = this.currentNote?.noteContent
        if (content == null || content.isEmpty()) {
            binding.AdvancedText.visibility = View.GONE
            binding.AdvancedLayout.visibility = View.GONE
        } else {
            binding.AdvancedText.visibility = View.VISIBLE
            binding.AdvancedLayout.visibility = View.VISIBLE
            // Kotlin's split keeps trailing empty pieces, so the number of pieces minus 1 equals
            // the number of whitespace characters. For "a b ", that is 3 pieces, so 2 spaces, and
            // trim is 4 - 2 = 2.
            val whiteSpaces = content.split("\\s".toRegex()).size - 1
            val trim = currentNote!!.charactersCount - whiteSpaces
            val repeatedCharacter = content.findMostRepeatedCharacter()
            // Dividing doubles by zero gives Infinity or NaN rather than throwing. BigDecimal
            // rejects those with NumberFormatException, and the catch blocks below show "1"
            // instead. For example, "..." has 1 word and 0 sentences, and "   " gives 0/0.
            val averageCharacters = trim.toDouble() / currentNote!!.wordsCount.toDouble()
            val averageWords = currentNote!!.wordsCount.toDouble() / currentNote!!.phrasesCount.toDouble()
            // Lengths are measured on every non-empty piece between punctuation runs, including
            // its leading spaces. Unlike the sentence count, "3.5" yields two pieces here. 9999
            // marks "no piece seen" and is turned into 0 below.
            var largestSentence = 0
            var shortestSentence = 9999
            val bufReader = BufferedReader(StringReader(content.trim()))
            var line: String? = bufReader.readLine()
            while (line != null) {
                if (line.trim() != "") {
                    val phrases = line.trim().split("[!?.:]+".toRegex())
                    for (phrase in phrases) {
                        if (phrase.isNotEmpty()) {
                            if (phrase.length > largestSentence) largestSentence = phrase.length
                            if (shortestSentence > phrase.length) shortestSentence = phrase.length
                        }
                    }
                }
                line = bufReader.readLine()
            }

            if (shortestSentence == 9999) shortestSentence = 0

            binding.WhiteSpacesText.text = getString(R.string.note_white_spaces, whiteSpaces)
            binding.TrimText.text = getString(R.string.note_trim_count, trim)
            binding.RepeatedCharText.text = getString(R.string.note_repeated_character, repeatedCharacter?.first, repeatedCharacter?.second)
            // Kotlin's toByteArray encodes as UTF-8, so "é" counts 2 bytes but 1 character.
            binding.BytesText.text = getString(R.string.note_bytes, content.toByteArray().size)
            binding.ShortestText.text = getString(R.string.note_shortest_sentence, shortestSentence)
            binding.LargestText.text = getString(R.string.note_longest_sentence, largestSentence)
            try {
                binding.AverageCharactersText.text = getString(R.string.note_average_word, BigDecimal(averageCharacters).setScale(2, RoundingMode.HALF_EVEN).toString())
            } catch (e: NumberFormatException) {
                binding.AverageCharactersText.text = getString(R.string.note_average_word, "1")
            }
            try {
                binding.AverageWordsText.text = getString(R.string.note_average_sentence, BigDecimal(averageWords).setScale(2, RoundingMode.HALF_EVEN).toString())
            } catch (e: NumberFormatException) {
                binding.AverageWordsText.text = getString(R.string.note_average_sentence, "1")
            }
        }
    }

    /**
     * Prompts on opening only when rating on opens is enabled, rating is not done, the open count
     * has reached the configured number, no prompt was made this session, and there are no stored
     * notes.
     */
    private fun showOpensRateDialog(): Boolean {
        val data = LocalData.getInstance(this)
        return (data.configuration.rateOpensAvailable
                && !data.rateDone
                && data.appOpens >= data.configuration.rateOpensNumber
                && !data.rateSessionDone
                && (data.notes == null || data.notes.isEmpty()))
    }

    /**
     * Mirrors a happy-face tap by greying the sad face and disabling both faces, then starts the
     * review.
     */
    override fun rateConfetti() {
        binding.SadImage.setColorFilter(Color.argb(150, 200, 200, 200))
        binding.HappyImage.setOnClickListener(null)
        binding.SadImage.setOnClickListener(null)

        rate()
    }

    /**
     * Closes the screen after a delay once the confetti dialog is dismissed, completing the save
     * that left it open.
     */
    override fun dismissConfetti(){
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 500)
    }

    /**
     * When a review request succeeds, the review flow is launched, and its completion listener
     * sets rateDone whatever the outcome of the flow. When the request fails, it falls back to
     * launchRateActivity and rateDone is left unchanged.
     */
    override fun rate() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    LocalData.getInstance(this).rateDone = true
                }
            } else {
                launchRateActivity()
            }
        }
    }
}

/*
 * Checks that LocalData persists notes and configuration in the default SharedPreferences under
 * Robolectric. After each write, resetLocalData clears the static caches, so the next read goes
 * back to storage. The tests cover notes keyed by createdAt and the fallbacks when nothing, or
 * malformed JSON, is stored.
 */
package com.valreno.wordcounter.business.data

import android.preference.PreferenceManager
import com.valreno.wordcounter.business.model.Note
import com.valreno.wordcounter.business.model.WordCounterConfiguration
import com.valreno.wordcounter.localData
import com.valreno.wordcounter.resetLocalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    @Before
    fun setUp() = resetLocalData()

    private fun store(key: String, value: String) {
        // commit writes synchronously, so the value is stored before the caches are cleared and
        // read again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit()
        resetLocalData()
    }

    @Test
    fun notesAreKeyedByCreatedAt() {
        localData().addNote(Note(1, 1, "one", 3, 1, 1, 1))
        localData().addNote(Note(2, 2, "two", 3, 1, 1, 1))
        // Has the same createdAt as the first note. The test expects it to replace that note in
        // place, so the order stays first-then-second with the new content, updatedAt 5 and 2
        // words.
        localData().addNote(Note(1, 5, "one again", 9, 2, 1, 1))
        resetLocalData()

        val notes = localData().notes
        assertEquals(listOf("one again", "two"), notes.map { it.noteContent })
        assertEquals(5L, notes[0].updatedAt)
        assertEquals(2, notes[0].wordsCount)
        assertEquals("two", localData().getNote(2L).noteContent)
        // No note was created at 3, so the lookup yields null instead of throwing.
        assertNull(localData().getNote(3L))

        localData().removeNote(1L)
        resetLocalData()
        assertEquals(listOf("two"), localData().notes.map { it.noteContent })
    }

    @Test
    fun nothingOrBadJsonStoredGivesNullNotesAndTheDefaultConfiguration() {
        assertNull(localData().notes)
        store("word_counter_notes", "not json")
        assertNull(localData().notes)

        // loadingDelay is a Long, so a string value fails to parse and the configuration falls
        // back to the class defaults.
        store("word_counter_configuration", "{\"loadingDelay\": \"soon\"}")
        assertEquals(WordCounterConfiguration().loadingDelay, localData().configuration.loadingDelay)
    }
}

/*
 * Callbacks a note detail screen uses to share, update and save a note.
 */
package com.valreno.wordcounter.ui.note.detail

interface NoteDetailActions {
    fun onShareNotePressed()
    fun updateNote(content: String)
    fun onSaveNotePressed()
}

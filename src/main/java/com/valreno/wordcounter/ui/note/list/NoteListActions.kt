/*
 * Callbacks from the note list to open or delete a note by id and to confirm deletion.
 */
package com.valreno.wordcounter.ui.note.list

interface NoteListActions {
   fun openNote(noteId: Long)
   fun removeNote(noteId: Long)
   fun removeNoteConfirmation()
}

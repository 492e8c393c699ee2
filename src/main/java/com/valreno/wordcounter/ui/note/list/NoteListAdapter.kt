/*
 * Shows a fixed list of Note objects in a RecyclerView, one row per note. onCreateViewHolder
 * inflates a row binding and onBindViewHolder hands the note at that position to the inner
 * holder's bind, which fills the text fields and wires clicks. The adapter reads noteList by index
 * and never modifies it. Opening and removing are both passed to noteListActions, and the note is
 * identified by its createdAt value.
 */
package com.valreno.wordcounter.ui.note.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valreno.wordcounter.R
import com.valreno.wordcounter.business.model.Note
import com.valreno.wordcounter.databinding.LayoutNoteItemBinding
import com.valreno.wordcounter.util.listeners.setExtendedClickListener
import java.text.DateFormat
import java.util.Date

class NoteListAdapter(private val noteListActions: NoteListActions, private val noteList: List<Note>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches rows itself; parent is still
        // passed so the row's layout params resolve against it.
        return NoteViewHolder(LayoutNoteItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentNote = noteList[position]
        // Only NoteViewHolder is ever created, so this check just narrows the type for the bind
        // call.
        if (holder is NoteViewHolder) {
            holder.bind(currentNote)
        }
    }

    override fun getItemCount() = noteList.size

    /**
     * Inner, so bind can reach the adapter's noteListActions.
     */
    inner class NoteViewHolder(private val binding: LayoutNoteItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        private val NoteLayout: View = binding.root
        private val NoteText: TextView = binding.NoteText
        private val CreatedText: TextView = binding.CreatedText
        private val UpdatedText: TextView = binding.UpdatedText
        private val CharactersCount: TextView = binding.CharactersCount
        private val WordsCount: TextView = binding.WordsCount
        private val PhrasesCount: TextView = binding.PhrasesCount
        private val ParagraphsCount: TextView = binding.ParagraphsCount
        private val RemoveButton: ImageView = binding.RemoveButton
        fun bind(currentNote: Note) {
            // The actions callback is the hosting activity, used here for string resources
            val activity: AppCompatActivity = noteListActions as AppCompatActivity

            NoteText.text = currentNote.noteContent
            // Date takes milliseconds since the epoch, and getDateTimeInstance formats them in the
            // device's default locale and time zone.
            CreatedText.text = activity.getString(
                    R.string.list_item_created,
                    DateFormat.getDateTimeInstance().format(Date(currentNote.createdAt))
            )
            UpdatedText.text = activity.getString(
                    R.string.list_item_updated,
                    DateFormat.getDateTimeInstance().format(Date(currentNote.updatedAt))
            )
            CharactersCount.text = activity.getString(
                    R.string.list_item_characters,
                    currentNote.charactersCount
            )
            WordsCount.text = activity.getString(
                    R.string.list_item_words,
                    currentNote.wordsCount
            )
            PhrasesCount.text = activity.getString(
                    R.string.list_item_sentences,
                    currentNote.phrasesCount
            )
            ParagraphsCount.text = activity.getString(
                    R.string.list_item_paragraphs,
                    currentNote.paragraphsCount
            )
            // Rows pass createdAt instead of the adapter position, so the callbacks must locate
            // the note by that timestamp.
            NoteLayout.setExtendedClickListener { noteListActions.openNote(currentNote.createdAt) }
            RemoveButton.setExtendedClickListener { noteListActions.removeNote(currentNote.createdAt) }
        }
    }
}

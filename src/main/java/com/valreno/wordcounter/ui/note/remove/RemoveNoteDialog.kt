/*
 * Asks for confirmation before a note is removed, in a full-width dialog that cannot be cancelled.
 * onCreate takes the host activity as NoteListActions, onCreateView inflates the binding,
 * onViewCreated wires the two buttons, and onDestroyView drops the binding. Agree calls
 * removeNoteConfirmation and then dismisses, while Cancel only dismisses. The dialog carries no
 * note identifier, so the host has to remember which note is pending.
 */
package com.valreno.wordcounter.ui.note.remove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valreno.wordcounter.databinding.FragmentRemoveNoteBinding
import com.valreno.wordcounter.ui.note.list.NoteListActions
import com.valreno.wordcounter.ui.note.list.NoteListActivity
import com.valreno.wordcounter.util.listeners.setExtendedClickListener

class RemoveNoteDialog : DialogFragment() {
    companion object {
        fun newInstance() = RemoveNoteDialog()
    }

    private var _binding: FragmentRemoveNoteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var callback: NoteListActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A null activity leaves callback null. An activity of the wrong type throws, and the
            // exception is rethrown with a message naming both types.
            callback = activity as NoteListActions?
        } catch (e: ClassCastException) {
            throw ClassCastException((NoteListActivity::class.java.canonicalName ?: "") + " must implement " + NoteListActions::class.java.canonicalName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With back press and outside taps disabled, only the two buttons close the dialog.
        isCancelable = false
        _binding = FragmentRemoveNoteBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is resized in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.AgreeButton.setExtendedClickListener {
            // If callback is null, nothing is removed, but the dialog still closes.
            callback?.removeNoteConfirmation()
            dismiss()
        }
        binding.CancelButton.setExtendedClickListener {
            dismiss()
        }
    }
}

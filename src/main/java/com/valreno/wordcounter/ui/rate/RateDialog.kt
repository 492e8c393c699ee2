/*
 * Plays an animation and asks the user to rate the app in a dialog that cannot be cancelled. Agree
 * calls rate on the host through RateDialogActions and closes. The second button closes without
 * any callback. The host cast in onCreate, the binding kept between onCreateView and
 * onDestroyView, and the window sizing in onStart follow the same order as in the policy dialog.
 */
package com.valreno.wordcounter.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valreno.wordcounter.databinding.FragmentRateBinding
import com.valreno.wordcounter.ui.note.list.NoteListActivity
import com.valreno.wordcounter.util.listeners.setExtendedClickListener

class RateDialog : DialogFragment() {

    private var _binding: FragmentRateBinding? = null
    private val binding get() = _binding!!
    private var callback: RateDialogActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rethrown message names NoteListActivity as the host that must implement
        // RateDialogActions.
        callback = try {
            activity as RateDialogActions?
        } catch (e: ClassCastException) {
            throw ClassCastException(NoteListActivity::class.java.canonicalName + " must implement " + RateDialogActions::class.java.canonicalName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the two buttons can close the dialog.
        isCancelable = false
        _binding = FragmentRateBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading binding after this throws, because _binding is null until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animation starts only once the view exists and plays at a speed factor of 0.7.
        binding.RateAnimation.speed = 0.7f
        binding.RateAnimation.playAnimation()
        binding.AgreeButton.setExtendedClickListener {
            callback?.rate()
            dismiss()
        }
        binding.ViewButton.setExtendedClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog's window exists, to give it full width.
        if (dialog != null) {
            val window = dialog!!.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface RateDialogActions {
        fun rate()
    }

    companion object {
        fun newInstance(): RateDialog { return RateDialog() }
    }

}

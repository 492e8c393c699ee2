/*
 * Shows a cancelable dialog with two images and reports the user's choice to the host activity
 * through ConfettiDialogActions. The sad image calls dismissConfetti, the happy image calls
 * rateConfetti, and either choice then closes the dialog. The host is captured as the callback in
 * onCreate. The view binding lives from onCreateView to onDestroyView, and LocalData.confettiDone
 * is set as soon as the view exists.
 */
package com.valreno.wordcounter.ui.confetti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.databinding.FragmentConfettiRateBinding
import com.valreno.wordcounter.ui.rate.RateDialog
import com.valreno.wordcounter.util.listeners.setExtendedClickListener

class ConfettiRateDialog : DialogFragment() {

    private var _binding: FragmentConfettiRateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentConfettiRateBinding get() = _binding!!

    private var callback: ConfettiDialogActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null activity gives a null callback, so the click handlers below skip the call. A host
        // that does not implement the interface makes the cast throw ClassCastException.
        callback = try {
            activity as ConfettiDialogActions?
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement " + RateDialog.RateDialogActions::class.java.canonicalName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = true
        _binding = FragmentConfettiRateBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val localData = LocalData.getInstance(requireContext())
        // Set when the view is created, before any choice, so closing by back or by an outside tap
        // still marks it as done.
        localData.confettiDone = true

        binding.SadImage.setExtendedClickListener {
            callback?.dismissConfetti()
            dismissAllowingStateLoss()
        }

        binding.HappyImage.setExtendedClickListener {
            callback?.rateConfetti()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()

        // Sizing happens in onStart because the dialog window exists by then; the width fills the
        // screen and the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        fun newInstance(): ConfettiRateDialog {
            return ConfettiRateDialog()
        }
    }

    interface ConfettiDialogActions {
        fun rateConfetti()
        fun dismissConfetti()
    }
}

/*
 * Shows a consent dialog that the user cannot cancel and reports its two buttons to the host
 * activity through PolicyDialogActions. The host is cast in onCreate, the binding lives from
 * onCreateView to onDestroyView, and onStart sizes the window. Agree calls agreePolicy and
 * dismisses, while View calls viewPolicy and leaves the dialog open.
 */
package com.valreno.wordcounter.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.valreno.wordcounter.databinding.FragmentPolicyBinding
import com.valreno.wordcounter.ui.splash.SplashActivity
import com.valreno.wordcounter.util.listeners.setExtendedClickListener

class PolicyDialog : DialogFragment() {

    private var _binding: FragmentPolicyBinding? = null
    private val binding get() = _binding!!
    private var callback: PolicyDialogActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host that lacks the interface fails here at creation and not at the first click. A
        // null activity casts to a null callback.
        callback = try {
            activity as PolicyDialogActions?
        } catch (e: ClassCastException) {
            throw ClassCastException(SplashActivity::class.java.canonicalName + " must implement " + PolicyDialogActions::class.java.canonicalName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches do not close it, so only Agree dismisses it.
        isCancelable = false
        _binding = FragmentPolicyBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.AgreeButton.setExtendedClickListener {
            callback?.agreePolicy()
            dismiss()
        }
        binding.ViewButton.setExtendedClickListener {
            callback?.viewPolicy()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it is stretched to full width with wrap-content height.
        if (dialog != null) {
            val window: Window? = dialog!!.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface PolicyDialogActions {
        fun agreePolicy()
        fun viewPolicy()
    }

    companion object {
        fun newInstance(): PolicyDialog { return PolicyDialog() }
    }

}

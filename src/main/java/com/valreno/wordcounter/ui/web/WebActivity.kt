/*
 * Inflates its view binding, registers with the application's lifecycle listener, and loads into
 * its WebView the address passed as an intent extra. The binding is released in onDestroy.
 */
package com.valreno.wordcounter.ui.web

import android.os.Bundle
import com.valreno.wordcounter.WordCounterApplication
import com.valreno.wordcounter.business.data.LocalData
import com.valreno.wordcounter.databinding.ActivityWebBinding
import com.valreno.wordcounter.util.ui.WordCounterActivity

/**
 * Shows the page whose address comes in LocalData.WEB_EXTRA_URL.
 */
class WebActivity : WordCounterActivity() {

    private var _binding: ActivityWebBinding? = null
    /**
     * Valid only between onCreate and onDestroy. After onDestroy clears _binding, reading it
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WordCounterApplication.lifecycleListener.attachActivity(this)

        // A missing extra falls back to an empty string instead of throwing.
        binding.WebView.loadUrl(intent.getStringExtra(LocalData.WEB_EXTRA_URL) ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}

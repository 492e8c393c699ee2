package com.valreno.wordcounter.business.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.valreno.wordcounter.R
import com.valreno.wordcounter.business.model.WordCounterConfiguration
import java.net.HttpURLConnection
import java.net.URL

object RemoteData {

    private const val TIMEOUT = 10000

    /**
     * Fetches the configuration from R.string.configuration_url off the main thread and hands it
     * to the caller on the main thread: null when the server can't be reached or the JSON doesn't
     * parse.
     */
    fun <T> getWordCounterConfiguration(caller: T) where T : Context, T : RemoteDataActions {
        val url = caller.getString(R.string.configuration_url)
        Thread {
            val configuration = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT
                connection.readTimeout = TIMEOUT
                val json = connection.inputStream.bufferedReader().use { it.readText() }
                Gson().fromJson(json, WordCounterConfiguration::class.java)
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { caller.onConfigurationReceived(configuration) }
        }.start()
    }

    interface RemoteDataActions {
        fun onConfigurationReceived(configuration: WordCounterConfiguration?)
    }
}

/*
 * Creates one LifecycleListener when the process's Application starts and keeps it in a companion
 * field, so screens such as WebActivity can reach it without a Context. Screens register
 * themselves with attachActivity, and updateExitStatus records whether the user is leaving.
 */
package com.valreno.wordcounter

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

class WordCounterApplication : Application() {

    companion object {
        /**
         * Set in onCreate. Reading it before the Application's onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var lifecycleListener: LifecycleListener
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleListener = LifecycleListener()
    }

    /**
     * Keeps the screen in front and whether the user is leaving the app.
     */
    class LifecycleListener {
        /**
         * Weak, so holding the latest screen does not keep it in memory once it is destroyed.
         */
        private var activity: WeakReference<Activity>? = null
        private var exiting: Boolean = false

        fun attachActivity(activity: Activity) {
            this.activity = WeakReference(activity)
        }

        fun updateExitStatus(exiting: Boolean) {
            this.exiting = exiting
        }
    }
}

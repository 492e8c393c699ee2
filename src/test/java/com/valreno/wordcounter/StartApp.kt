/*
 * Drives the app under Robolectric from a launcher intent. It starts SplashActivity, waits for the
 * configuration request to return, and advances the main looper past the loading delay. If a
 * privacy dialog is showing, it agrees to it. It then follows each started intent by building that
 * activity and printing its visible texts. texts and print walk the view tree, and start relies on
 * the shared helpers advance, idleUntilDelayedTask and localData to move the looper clock.
 */
package com.valreno.wordcounter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valreno.wordcounter.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: starts the app in its host as the launcher would, with the configuration server of
 * stubs/configuration running (see README), and prints each screen that comes to the front.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // A TextView gives its text, or its hint when the text is empty. Blank results are
        // dropped, so an empty field with no hint adds nothing.
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Returns only once RemoteData's answer is back on the main thread and the splash has
        // posted a delayed task. From then on, loadingDelay below is the configuration in use.
        idleUntilDelayedTask()
        println("Configuration: loadingDelay ${localData().configuration.loadingDelay} ms")
        advance(localData().configuration.loadingDelay)
        print(activity)

        val policy = (activity as SplashActivity).supportFragmentManager.findFragmentByTag("TAG") as DialogFragment?
        if (policy != null) {
            println("== Privacy policy dialog")
            texts(policy.requireView()).forEach { println("   $it") }
            policy.requireView().findViewById<View>(R.id.AgreeButton)!!.performClick()
            println("   (Agree clicked)")
        }
        // Leaves time for any delayed navigation after the agreement. 10000 ms is well above the
        // 2000 ms default delays.
        advance(10000)

        while (true) {
            // Follows the chain one screen at a time. The loop ends when the current screen
            // started nothing.
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, next).setup().get()
            // Runs tasks that are already due, such as those posted during setup, before the
            // screen is printed.
            advance(0)
            print(activity)
        }
    }
}

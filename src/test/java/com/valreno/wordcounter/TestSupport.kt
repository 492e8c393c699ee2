package com.valreno.wordcounter

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.valreno.wordcounter.business.data.LocalData
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/** LocalData keeps static caches for the life of the process: each test starts without them. */
fun resetLocalData() {
    for (name in listOf("instance", "configuration", "notes")) {
        LocalData::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

fun localData(): LocalData = LocalData.getInstance(RuntimeEnvironment.getApplication())

/** Runs the main looper's clock on by millis. */
fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until the condition holds, for work handed back from another thread. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs the main looper until it holds a delayed task, as the splash does once RemoteData answers. */
fun idleUntilDelayedTask() = idleUntil { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime > Duration.ZERO }

/** Serves body as the configuration on the address that R.string.configuration_url names. */
fun serveConfiguration(body: String): HttpServer {
    val url = URL(RuntimeEnvironment.getApplication().getString(R.string.configuration_url))
    val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
    server.createContext(url.path) { exchange ->
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

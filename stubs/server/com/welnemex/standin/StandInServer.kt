/*
 * A stand-in for the bank's API (its server can't be had here): starts okhttp's MockWebServer with
 * StandInDispatcher over the state seeded from stubs/server/seed.json. The app reaches it through
 * the system property "grip.server.url" (GripApplication.url, ApiServiceVariables.welnemexUrl and
 * the conversations hosts read it), which start() sets to the server's URL.
 */
package com.welnemex.standin

import okhttp3.mockwebserver.MockWebServer
import java.io.File

object StandInServer {

    const val URL_PROPERTY = "grip.server.url"

    /** The seed file: the system property "grip.standin.seed", else stubs/server/seed.json under the working directory. */
    val seedFile: File
        get() = File(System.getProperty("grip.standin.seed") ?: "stubs/server/seed.json")

    private var server: MockWebServer? = null
    var state: StandInState? = null
        private set

    /** Starts the server on [port] (0: any free port), points the app at it and returns its URL (ending in "/"). */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, seed: File = seedFile): String {
        stop()
        val loaded = StandInState.load(seed)
        val started = MockWebServer().apply {
            dispatcher = StandInDispatcher(loaded)
            start(port)
        }
        server = started
        state = loaded
        val url = started.url("/").toString()
        System.setProperty(URL_PROPERTY, url)
        return url
    }

    @JvmStatic
    fun stop() {
        server?.shutdown()
        server = null
        state = null
        System.clearProperty(URL_PROPERTY)
    }

    /** Runs the server alone: `StandInServer [port]`. */
    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: 8080)
        println("stand-in server listening at $url (seed ${seedFile.absolutePath})")
        Thread.currentThread().join()
    }
}

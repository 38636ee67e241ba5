/*
 * A stand-in for the bank's API (its server can't be had here): starts okhttp's MockWebServer with
 * StandInDispatcher over the state seeded from stubs/server/seed.json. The app reaches it through
 * the system property "grip.server.url" (GripApplication.url, ApiServiceVariables.welnemexUrl and
 * the conversations hosts read it), which start() sets to the server's URL. It speaks HTTPS only, as the
 * app's clients allow no cleartext: a certificate for localhost made by the JDK's keytool, which the
 * JVM's default trust store ("javax.net.ssl.trustStore", set by start()) then holds.
 */
package com.welnemex.standin

import okhttp3.mockwebserver.MockWebServer
import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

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
        val loaded = StandInState.load(seed)
        // Started again on the port it listens on: it keeps the port and serves the new state (a port let go may be taken
        // by any socket on the machine before it is bound again).
        server?.takeIf { port != 0 && it.port == port }?.let { running ->
            running.dispatcher = StandInDispatcher(loaded)
            state = loaded
            return running.url("/").toString().also { System.setProperty(URL_PROPERTY, it) }
        }
        stop()
        val started = MockWebServer().apply {
            dispatcher = StandInDispatcher(loaded)
            // Loads the JDK's TLS classes now, before the app under Robolectric adds its security provider.
            tls.socketFactory.createSocket().close()
            useHttps(tls.socketFactory, false)
            // A port of its own when none is given: MockWebServer lets a port be bound again after a stop only when it was given one.
            start(port.takeIf { it != 0 } ?: java.net.ServerSocket(0).use { it.localPort })
        }
        server = started
        state = loaded
        val url = started.url("/").toString()
        System.setProperty(URL_PROPERTY, url)
        return url
    }

    private const val PASSWORD = "stand-in"

    /** A key pair and certificate for localhost (keytool), served by the server and trusted by the JVM. */
    private val tls: SSLContext by lazy {
        val dir = File(System.getProperty("java.io.tmpdir"), "standin-tls-${ProcessHandle.current().pid()}").apply { mkdirs(); deleteOnExit() }
        val keys = File(dir, "server.p12").apply { delete(); deleteOnExit() }
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "standin",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "7", "-dname", "CN=localhost",
            "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keys.path,
            "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start().waitFor()
        val keyStore = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val trusted = File(dir, "trust.p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("standin", keyStore.getCertificate("standin"))
            trusted.outputStream().use { store(it, PASSWORD.toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trusted.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
        SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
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

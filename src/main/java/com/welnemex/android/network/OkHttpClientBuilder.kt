/*
 * Applies shared settings to an OkHttp builder: timeouts, protocols, the cookie jar, optional
 * certificate pinning, header or body logging and the authenticator's interceptors. It then sets a
 * TLS 1.2 socket factory built on the platform's default trust managers. Failures in the security
 * APIs are reported through Logs and are not thrown.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.Logs
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

fun OkHttpClient.Builder.setupConfig(
    httpAuthenticator: HttpAuthenticator,
    cookieJar: CookieJar,
    pinCertificates: Boolean,
    verboseHttpLogger: Boolean,
) {
    val protocols = listOf(Protocol.SPDY_3, Protocol.HTTP_1_1, Protocol.HTTP_2)
    val certificatePinnerBuilder = CertificatePinner.Builder()

    // When pinning is off, the pinner is built empty and pins nothing.
    if (pinCertificates) {
        certificatePinnerBuilder.add("*.bankapp.example", *CertUtil.ALL_VALID_PINS)
        certificatePinnerBuilder.add("*.bankapp-internal.example", *CertUtil.ALL_VALID_PINS)
    }

    val certificatePinner = certificatePinnerBuilder.build()

    // Platform default trust managers
    val trustManagers: Array<TrustManager> = try {
        // A null KeyStore makes the factory use the platform's default trusted certificates. If
        // that fails, an empty array is kept instead.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers
    } catch (e: GeneralSecurityException) {
        Logs.reportException(e)
        arrayOf()
    }

    connectTimeout(15, TimeUnit.SECONDS)
    readTimeout(90, TimeUnit.SECONDS)
    writeTimeout(5, TimeUnit.MINUTES)
    certificatePinner(certificatePinner)
    protocols(protocols)
    cookieJar(cookieJar)

    val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(verboseHttpLogger))
    // BODY logs full request and response bodies, and HEADERS logs only headers.
    loggingInterceptor.level = if (verboseHttpLogger) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS
    addInterceptor(loggingInterceptor)

    // These are added after the logging interceptor, so logging sees each request before these
    // interceptors change it.
    httpAuthenticator.interceptors.forEach { interceptor -> addInterceptor(interceptor) }

    val specs: MutableList<ConnectionSpec> = ArrayList()

    // If the TLSv1.2 context can't be created, the catch leaves the builder's socket factory and
    // connection specs at their defaults.
    try {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, trustManagers, null)
        val sslSocketFactory = sslContext.socketFactory
        sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        // Keeps the MODERN_TLS cipher suites but allows only TLS 1.2.
        val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()
        specs.add(cs)
        connectionSpecs(specs)
    } catch (e: GeneralSecurityException) {
        Logs.reportException(e)
    }
}

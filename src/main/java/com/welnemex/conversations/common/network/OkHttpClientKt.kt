package com.welnemex.conversations.common.network

import arrow.core.getOrElse
import arrow.core.toOption
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.conversations.attachment.network.DownloadProgressInterceptor
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.google.gson.Gson
import io.reactivex.Scheduler
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion

/**
 * Builds an OkHttpClient.Builder configured for the Conversations API.
 *
 * @param conversationsApiErrorHandler Used for any sort of communication back to the caller regarding an authentication
 * state change.
 * @param gson Used to deserialize server responses
 * @param tokenStorage Used by the [AuthenticationInterceptor] and the [TimeBasedPasscodeInterceptor]
 * @param timeBasedPasscodeGenerator Used by the [TimeBasedPasscodeInterceptor]
 * @param downloadProgressPublisher Used by the [DownloadProgressInterceptor] to update connected clients as to the
 * progress of a download for a given URL
 * @param logger Used by various components
 * @param verboseHttpLogs If true, the logger will dump the entire contents of every HTTP request and response to the
 * logger.
 * @param pinCertificates If true, a certificate pinning list will be created so that only the pinned certificates
 * are trusted
 * @param stethoInterceptor If present, added as a network interceptor. Typically used with Stetho
 */
fun okHttpClientBuilder(
    conversationsApiErrorHandler: ConversationsApiErrorHandler,
    gson: Gson,
    tokenStorage: TokenStorage,
    timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
    downloadProgressPublisher: DownloadProgressPublisher,
    logger: Logger,
    verboseHttpLogs: Boolean,
    pinCertificates: Boolean,
    uiScheduler: Scheduler,
    dateTimeFactory: DateTimeFactory,
    stethoInterceptor: Interceptor? = null
): OkHttpClient.Builder {
    return OkHttpClient.Builder().apply {
        val protocols = listOf(Protocol.SPDY_3, Protocol.HTTP_1_1, Protocol.HTTP_2)
        // Any GeneralSecurityException here is only logged, which leaves OkHttp's default socket
        // factory and connection specs in place.
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore initialises the factory with the platform's default trusted
            // certificate authorities.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, trustManagers, null)
            // The wrapped factory must be paired with the same trust manager the context was
            // initialised with, which is why trustManagers[0] is reused.
            TlsSocketFactory(sslContext.socketFactory).also {
                sslSocketFactory(
                    it,
                    trustManagers[0] as X509TrustManager
                )
            }
            // Connections are limited to TLS 1.2 using the MODERN_TLS cipher suites.
            connectionSpecs(
                listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build()
                )
            )
        } catch (e: GeneralSecurityException) {
            logger.logError(e)
        }

        // Without pinning, the pinner is empty and only normal certificate validation applies.
        val certificatePinnerBuilder = CertificatePinner.Builder()
        if (pinCertificates) {
            // A pinned host's chain must also contain one of these SHA-256 key hashes; a "*."
            // pattern matches exactly one subdomain level.
            certificatePinnerBuilder.add(CertUtil.PATTERN, *CertUtil.ALL_VALID_PINS)
            certificatePinnerBuilder.add(CertUtil.INTERNAL_PATTERN, *CertUtil.ALL_VALID_PINS)
        }
        val certificatePinner = certificatePinnerBuilder.build()

        // Interceptors run in the order added, so the error interceptor is outermost and sees the
        // final response after authentication and passcode handling; a ping every five seconds
        // keeps web socket connections alive.
        connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.MINUTES)
            .certificatePinner(certificatePinner)
            .protocols(protocols)
            .addInterceptor(
                ConversationApiErrorInterceptor(
                    conversationsApiErrorHandler,
                    gson,
                    logger,
                    uiScheduler
                )
            )
            .addInterceptor(
                AuthenticationInterceptor(
                    tokenStorage = tokenStorage,
                    dateTimeFactory = dateTimeFactory
                )
            )
            .addInterceptor(
                TimeBasedPasscodeInterceptor(
                    tokenStorage = tokenStorage,
                    timeBasedPasscodeGenerator = timeBasedPasscodeGenerator
                )
            )
            .addInterceptor(
                ConditionalHttpLoggingInterceptor(
                    logger = ConditionalHttpLoggingInterceptor.Logger { logger.log(it) },
                    filter = ConditionalHttpLoggingInterceptor.Filter {
                        // The request body and its content type may be missing,
                        // so the content type is wrapped in an [Option]
                        val isPlainText = it.body?.contentType().toOption()
                            .map { contentType ->
                                // Used to filter out [multipart/form-data] requests to avoid
                                // writing the entire body in the log buffer.
                                !contentType.type.contains("multipart")
                            }.getOrElse { true } // Always log if contentType is not available
                        isPlainText
                    }
                ).apply {
                    // BASIC logs only request and response lines; BODY adds headers and bodies,
                    // subject to the multipart filter.
                    level = when (verboseHttpLogs) {
                        false -> ConditionalHttpLoggingInterceptor.Level.BASIC
                        true -> ConditionalHttpLoggingInterceptor.Level.BODY
                    }
                }
            )
            .addInterceptor(DownloadProgressInterceptor(downloadProgressPublisher))
            .apply { if (stethoInterceptor != null) addNetworkInterceptor(stethoInterceptor) }
            .pingInterval(5, TimeUnit.SECONDS)
    }
}

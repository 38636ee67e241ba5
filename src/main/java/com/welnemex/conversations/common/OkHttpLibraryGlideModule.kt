/*
 * Sets up Glide to fetch images through one OkHttp client with a disk cache, and registers loaders
 * for GlideUrl and its two subtypes. Each request first passes through the application
 * interceptor, which records the URL in GlideUrlFactories when a forced request gets a status
 * below 400. It then passes through the network interceptors, which log the request and rewrite
 * caching headers. That record is what later makes forceLoadIfNecessary return a StandardGlideUrl
 * instead of a ForceLoadGlideUrl.
 */
package com.welnemex.conversations.common

import android.content.Context

import com.welnemex.conversations.common.network.ConditionalHttpLoggingInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.module.LibraryGlideModule

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response

/**
 * A LibraryGlideModule that sets up Glide to use OkHttp.
 */
class OkHttpLibraryGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val cacheDir = context.applicationContext.cacheDir
        // The response cache sits in the app's cache directory and is capped at 10 MiB; the
        // year-long max-age set by the offline cache interceptor is stored here.
        val cache = Cache(cacheDir, 10L * 1024 * 1024) // 10 MiB

        val protocols = listOf(Protocol.SPDY_3, Protocol.HTTP_1_1, Protocol.HTTP_2)
        // Network interceptors run only for requests that reach the wire, so cache hits are
        // neither logged nor rewritten. The application interceptor runs for every call, including
        // calls answered from the cache.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.MINUTES)
            .pingInterval(5, TimeUnit.SECONDS)
            .protocols(protocols)
            .cache(cache)
            .addNetworkInterceptor(loggingInterceptor())
            .addNetworkInterceptor(offlineCacheInterceptor())
            .addInterceptor(markSuccessfulForceLoadsInterceptor())
            .build()
        addCustomUrlsToRegistry(client, registry)
    }

    private fun loggingInterceptor(): Interceptor = ConditionalHttpLoggingInterceptor().apply {
        level = ConditionalHttpLoggingInterceptor.Level.BASIC
    }

    /**
     * Responses marked "Cache-Control: public" are cached for a year.
     */
    private fun offlineCacheInterceptor(): (Interceptor.Chain) -> Response = { chain ->
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.header("Cache-Control") == "public") {
            // Only a header that is exactly "public" is extended; a value such as "public,
            // max-age=60" passes through unchanged.
            originalResponse.newBuilder()
                .header("Cache-Control", "public, max-age=31536000")
                .build()
        } else {
            originalResponse
        }
    }

    /**
     * Records successful forced network requests, so we can later use the standard cache settings
     * in subsequent requests.
     */
    private fun markSuccessfulForceLoadsInterceptor(): (Interceptor.Chain) -> Response = { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.header("Cache-Control") == "public, max-age=0" && response.code < 400) {
            // Because of the status check, a 404 or 500 leaves the URL unmarked, so the next
            // request for that URL is forced again.
            GlideUrlFactories.markUrlAsSuccessfullyForceLoaded(request.url.toString())
        }
        response
    }

    private fun addCustomUrlsToRegistry(client: OkHttpClient, registry: Registry) {
        // Replacing the default GlideUrl loader sends plain GlideUrl models through this same
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        // Prepending gives the subtype loaders priority. The OkHttp factory already accepts any
        // GlideUrl, so superFactory only retypes it.
        registry.prepend(ForceLoadGlideUrl::class.java, InputStream::class.java,
            superFactory(OkHttpUrlLoader.Factory(client), ForceLoadGlideUrl::class.java))
        registry.prepend(StandardGlideUrl::class.java, InputStream::class.java,
            superFactory(OkHttpUrlLoader.Factory(client), StandardGlideUrl::class.java))
    }

    /**
     * Narrows a factory for a supertype to one for [T]; the class argument only fixes [T].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private fun <T> superFactory(
        factory: ModelLoaderFactory<in T, InputStream>,
        ignored: Class<T>
    ): ModelLoaderFactory<T, InputStream> = factory as ModelLoaderFactory<T, InputStream>
}

/*
 * Every message the inner HttpLoggingInterceptor writes goes to logger. level starts at NONE, so
 * even requests that filter accepts produce no log lines until level is set.
 */
package com.welnemex.conversations.common.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses like OkHttp's [HttpLoggingInterceptor], but only for requests that
 * [filter] accepts; the others pass through unlogged.
 */
class ConditionalHttpLoggingInterceptor(
    logger: Logger = Logger { HttpLoggingInterceptor.Logger.DEFAULT.log(it) },
    private val filter: Filter = Filter { true }
) : Interceptor {

    // Mirrors OkHttp's levels so callers choose one without OkHttp types; each entry carries the
    // OkHttp level it maps to.
    enum class Level(internal val httpLevel: HttpLoggingInterceptor.Level) {
        NONE(HttpLoggingInterceptor.Level.NONE),
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        HEADERS(HttpLoggingInterceptor.Level.HEADERS),
        BODY(HttpLoggingInterceptor.Level.BODY)
    }

    fun interface Logger {
        fun log(message: String)
    }

    fun interface Filter {
        fun shouldLog(request: Request): Boolean
    }

    private val delegate = HttpLoggingInterceptor { logger.log(it) }

    // The setter keeps delegate.level in step. delegate is private and set nowhere else, so this
    // property is the only switch for logging.
    var level: Level = Level.NONE
        set(value) {
            field = value
            delegate.level = value.httpLevel
        }

    override fun intercept(chain: Interceptor.Chain): Response =
        if (filter.shouldLog(chain.request())) delegate.intercept(chain) else chain.proceed(chain.request())
}

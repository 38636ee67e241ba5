/*
 * Watches each API response after it returns. On a 401, or on a 403 whose body carries a known
 * error code, it notifies ConversationsApiErrorHandler on the UI scheduler. The response is always
 * passed back unchanged, so callers still see the error status.
 */
package com.welnemex.conversations.common.network

import arrow.core.nonFatalOrThrow
import com.welnemex.conversations.common.util.Logger
import com.google.gson.Gson
import io.reactivex.Scheduler
import okhttp3.Interceptor
import okhttp3.Response

class ConversationApiErrorInterceptor(
    private val conversationsApiErrorHandler: ConversationsApiErrorHandler,
    private val gson: Gson,
    private val logger: Logger,
    private val uiScheduler: Scheduler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        when (response.code) {
            401 -> runOnUiThread(conversationsApiErrorHandler::onUserUnauthorized)
            // Peek into the response body to find out why the request was forbidden
            403 -> {
                // Reads a clone of the body so the original stays readable downstream.
                response.body?.clone()?.string().let {
                    try {
                        // Malformed JSON throws into the catch below; a null result leaves
                        // errorCode null and reaches else.
                        val errorCode = gson.fromJson(it, ForbiddenApiResponse::class.java)?.errorCode
                        when (errorCode) {
                            22 -> { // account is locked
                                runOnUiThread(conversationsApiErrorHandler::onUserAccountLocked)
                            }
                            25 -> { // password expired
                                runOnUiThread(conversationsApiErrorHandler::onUserPasswordExpired)
                            }
                            else -> Unit
                        }
                    } catch (ex: Exception) {
                        // Unable to deserialize why we are returning a 403 status.
                        logger.logError(ex.nonFatalOrThrow())
                    }
                }
            }
        }
        return response
    }

    /**
     * Runs [method] on the UI scheduler.
     */
    private fun runOnUiThread(method: () -> Unit) {
        // Callbacks run asynchronously on the UI scheduler, so intercept returns without waiting
        // for them.
        uiScheduler.scheduleDirect { method() }
    }

    internal data class ForbiddenApiResponse(val errorCode: Int)
}

/*
 * Builds a coroutine exception handler that sends uncaught coroutine failures to
 * Logs.reportException and leaves cancellations unreported.
 */
package com.welnemex.android.utils

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Returns a CoroutineExceptionHandler that reports every exception other than a cancellation.
 */
fun reportingCoroutineExceptionHandler(): CoroutineExceptionHandler =
  object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Keyed by the CoroutineExceptionHandler key, so a coroutine context finds this element as its
    // handler.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      // Cancellation is normal coroutine shutdown. On the JVM, coroutine cancellation uses this
      // same class.
      if (exception !is CancellationException) {
        Logs.reportException(exception)
      }
    }
  }

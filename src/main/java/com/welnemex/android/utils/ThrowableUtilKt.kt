package com.welnemex.android.utils

/**
 * Produces a consistent error message that lets us know the type of exception we encountered
 * and what message was associated with its creation.
 */
fun Throwable.failureReason(): String = "Exception thrown: ${this.javaClass} message: $message"

package com.welnemex.android.utils

/**
 * Plain form of Throwable.failureReason, for callers that pass the throwable as the argument.
 */
fun failureReason(throwable: Throwable): String = throwable.failureReason()

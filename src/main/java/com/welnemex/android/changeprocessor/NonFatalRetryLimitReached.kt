package com.welnemex.android.changeprocessor

/**
 * Reported when an item processor has reached its retry limit.
 */
class NonFatalRetryLimitReached(message: String) : Exception(message)

package com.welnemex.android.utils

import kotlinx.coroutines.channels.SendChannel

/**
 * Attempts to add the element sent as an argument, but
 * will not throw an exception if there is an issue.
 */
fun <E> SendChannel<E>.offerCatching(element: E): Boolean =
    try {
        trySend(element).isSuccess
    } catch (t: Throwable) {
        // Any throw, such as from a closed channel, is reported as not sent.
        false
    }

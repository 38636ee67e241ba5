/*
 * Supplies coroutine dispatchers for IO work and UI work.
 */
package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val io: CoroutineDispatcher
    val ui: CoroutineDispatcher
}

/*
 * Maps the io and ui coroutine dispatchers to Dispatchers.IO and Dispatchers.Main.
 */
package com.welnemex.grip.util

import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatcherProvider : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val ui: CoroutineDispatcher = Dispatchers.Main
}

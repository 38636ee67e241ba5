package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Uses the same dispatcher for both io and ui work.
 */
class TestDispatcherProvider(dispatcher: CoroutineDispatcher = Dispatchers.Unconfined) : DispatcherProvider {
    /**
     * The default Unconfined starts io and ui work right away in the calling thread.
     */
    override val io = dispatcher
    override val ui = dispatcher
}

/*
 * Wraps any suspend SyncResult function, forwarding each invoke to it.
 */
package com.welnemex.android.sync.usecase

internal class SyncFunctionRun(private val function: suspend () -> SyncResult) :
    suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = function()
}

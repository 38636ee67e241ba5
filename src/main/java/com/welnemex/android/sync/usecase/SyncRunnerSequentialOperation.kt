package com.welnemex.android.sync.usecase

import kotlinx.coroutines.coroutineScope

// Runs each operation in order; once one fails, the remaining ones are skipped.
internal suspend fun SyncRunner.sequentialOperation(runnables: Array<out (suspend () -> SyncResult)?>): SyncResult =
    coroutineScope {
        runnables
            .filterNotNull()
            .fold<suspend () -> SyncResult, SyncResult>(SyncResult.Success) { acc, fn ->
                if (acc == SyncResult.Success) {
                    safeExecute(fn)
                } else {
                    // The first non-Success result is passed through unchanged to the end.
                    acc
                }
            }
    }

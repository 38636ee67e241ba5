/*
 * Builds a suspend function that starts every non-null operation through singleOperation and
 * awaits them all together.
 */
package com.welnemex.android.sync.usecase

import kotlinx.coroutines.awaitAll

internal fun SyncRunner.parallelOperation(parallelRunnables: Array<out (suspend () -> SyncResult)?>): suspend () -> SyncResult = {
    parallelRunnables
        .filterNotNull()
        .map { singleOperation { it() } }
        .awaitAll().let { results ->
            val joinedFailures = joinFailures(results)
            // Success needs every result to be Success; nulls are dropped first, so an empty array
            // gives Success.
            if (results.all { it == SyncResult.Success }) {
                SyncResult.Success
            } else {
                SyncResult.Failed(joinedFailures)
            }
        }
}

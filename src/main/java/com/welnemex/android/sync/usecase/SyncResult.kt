/*
 * The outcome of one sync step: success, or failure with a reason text.
 */
package com.welnemex.android.sync.usecase

sealed class SyncResult {
    object Success : SyncResult()
    data class Failed(val failureReason: String) : SyncResult()
}

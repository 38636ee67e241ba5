/*
 * Runs the message sync use case and maps its result onto SyncResult, carrying the failure reason
 * through unchanged.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel

class SyncMessages(
    private val syncUseCase: SyncMessagesUseCase,
    private val syncStatusModel: SyncStatusModel,
) {

    suspend fun run(): SyncResult {
        return when(val result = syncUseCase.run()) {
            SyncMessagesUseCase.Result.Success -> {
                // The sync status is marked as updated only on success, so a failed run leaves it
                // as it was.
                syncStatusModel.messagesUpdated()
                SyncResult.Success
            }
            is SyncMessagesUseCase.Result.Failure -> {
                SyncResult.Failed(result.failureReason)
            }
        }
    }
}

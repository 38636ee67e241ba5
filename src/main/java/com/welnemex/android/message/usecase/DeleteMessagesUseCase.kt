/*
 * Flags messages for deletion in local storage rather than removing them right away.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.persistence.MessageLocalDataSource

class DeleteMessagesUseCase(
    val messageDataSource: MessageLocalDataSource
) {

    /**
     * An empty list still reaches the data source, with no ids.
     */
    suspend fun run(params: List<MessageId>) {
        val ids = params.map { it.id }
        // Only a local flag is set; no network request is made here.
        messageDataSource.markMessagesPendingDeletion(ids)
    }

}

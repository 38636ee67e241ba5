/*
 * Exposes the local message data source's stream of message lists directly, adding no filtering,
 * mapping or sorting.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.persistence.MessageLocalDataSource
import kotlinx.coroutines.flow.Flow

public class ObserveMessagesUseCase(
    private val messageDataSource: MessageLocalDataSource,
) {
    public fun observe(): Flow<List<Message>> = messageDataSource.observeMessages()
}

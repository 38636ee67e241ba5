/*
 * Records locally that a message was read, stamped with the current time from an injectable
 * provider.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.utils.DateUtil

class MarkMessageAsReadUseCase(
    val messageDataSource: MessageLocalDataSource,
    val currentTimeProvider: DateUtil.CurrentTimeProvider
) {

    suspend fun run(params: MessageId) {
        // The time comes from the provider, not the system clock, so callers and tests can control
        // it.
        messageDataSource.markMessageAsRead(params.id, currentTimeProvider.currentTime())
    }

}

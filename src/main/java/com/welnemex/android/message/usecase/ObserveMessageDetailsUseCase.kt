/*
 * Maps each emission of a stored message, observed by id through the local data source, into a
 * details view state with its date formatted for display, so the view updates whenever the stored
 * message changes.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Usecase for retrieving a [MessageDetailsViewState]
 */
class ObserveMessageDetailsUseCase(
    private val messageDataSource: MessageLocalDataSource
) {

    /**
     * Emits null for every null the data source emits for this id, so collectors must handle an
     * absent message.
     */
    fun observe(input: MessageId): Flow<MessageDetailsViewState?> =
        messageDataSource.observeMessage(input.id).map { message ->
            message?.let {
                MessageDetailsViewState(
                    title = it.title,
                    date = MessageUtil.formatMessageDetailsDate(it.date),
                    html = it.messageHtml
                )
            }
        }
}

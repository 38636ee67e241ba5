/*
 * Pushes locally pending message changes to the server. fetchItems streams the messages whose sync
 * status is pending, and the caller passes each one to processItem. processItem picks a network
 * call from the status and then updates local storage to match the response code. A 404 in either
 * path drops the local copy, so the item stops being retried. Any other code goes to the shared
 * error handler and returns FAILURE, which leaves the local row untouched.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.changeprocessor.DatabaseItemProcessor
import com.welnemex.android.changeprocessor.ItemResult
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.network.ChangeMessageVo
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import kotlinx.coroutines.flow.Flow

class MessagesChangeProcessor(
    private val userDao: UserDao,
    private val api: MessageApi,
    private val messagesDataSource: MessageLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) : DatabaseItemProcessor<Message> {

    override fun fetchItems(): Flow<List<Message>> =
        messagesDataSource.observeMessagesWithPendingStatus()

    /**
     * The when covers every status with no else branch, so adding a new MessageSyncStatus breaks
     * compilation until it is handled here.
     */
    override suspend fun processItem(item: Message): ItemResult =
        when (item.syncStatus) {
            MessageSyncStatus.READ -> updateRead(item)
            MessageSyncStatus.DELETE -> delete(item)
            // NONE needs no server call and counts as done.
            MessageSyncStatus.NONE -> ItemResult.SUCCESS
        }

    private suspend fun delete(item: Message): ItemResult {
        val response =
            api.deleteMessage(userDao.requireCurrentUserWelnemexId(), item.welnemexId).await()

        // Both codes leave the server without the message, so removing the local copy is correct
        // either way.
        if(response.code == 204 || response.code == 404) {
            //204 = successfully deleted
            //404 = it already isn't there
            messagesDataSource.deleteMessageByWelnemexId(item.welnemexId)
        } else {
            // The local row is kept on failure, so the message stays pending for a later attempt.
            defaultApiErrorHandler.handleResponse(response)
            return ItemResult.FAILURE
        }

        return ItemResult.SUCCESS
    }

    private suspend fun updateRead(item: Message): ItemResult {
        // Sends both the original read time and the read flag, so the server receives the client's
        // state rather than a bare toggle.
        val response = api.updateMessage(
            userId = userDao.requireCurrentUserWelnemexId(),
            messageId = item.welnemexId,
            changeMessageVo = ChangeMessageVo(
                item.originallyReadAt,
                item.read
            )
        ).await()

        when(response.code) {
            // Passes syncTimestamp along with the id, so the data source receives the timestamp of
            // the change that was just sent.
            204 -> messagesDataSource.markMessageAsNotPending(item.welnemexId, item.syncTimestamp)
            404 -> {
                //404 = the item isn't actually there
                //We want to delete that message from the device, and stop trying to sync it
                messagesDataSource.deleteMessageByWelnemexId(item.welnemexId)
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                // The row stays pending, so the update is sent again on a later pass.
                return ItemResult.FAILURE
            }
        }

        return ItemResult.SUCCESS
    }

}

/*
 * Sends messages stored with PENDING_SEND status and replaces each one with the server's version
 * once it comes back. The repository's flow of pending messages is bridged to a Flowable.
 * processItem chains the send, a wait for the echo matched by messageId, a one-second delay and a
 * save, and completes only after the save.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Abstraction over database processor for pending messages
 *
 * Upon receiving pending message from database processor, send it to server and wait for confirmation.
 */
class SenderMessageProcessor(
        internal val messageRepository: MessageRepository,
        private val conversationService: ConversationService
) : DatabaseItemProcessor<Message> {

    override fun fetchItems(): Flowable<List<Message>> {
        return messageRepository.getMessages(MessageStatus.PENDING_SEND).asFlowable()
    }

    override fun processItem(item: Message): Completable {
        // If the send reports false, filter empties the chain, and it completes without waiting or
        // saving.
        return conversationService.sendMessage(item)
                .filter { it }          // Only continue if message was successfully sent
                .flatMap {
                    conversationService.onIncomingMessage()
                            .filter { message -> message.messageId == item.messageId }
                            .firstElement()
                }
                .delay(1, TimeUnit.SECONDS)
                .flatMapCompletable { message ->
                    rxCompletable(Dispatchers.Unconfined) {
                        // The saved message is the received one, not item. Unconfined starts this
                        // coroutine on the thread that delivers the delayed element.
                        messageRepository.saveMessage(message)
                    }
                }
    }

}

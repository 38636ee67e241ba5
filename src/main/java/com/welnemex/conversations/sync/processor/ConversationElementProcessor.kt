/*
 * Merges four kinds of pending local items into one time-ordered list and hands each to the
 * processor for its kind. fetchItems wraps each processor's list in a four-way coproduct and
 * combines the latest lists. processItem folds an element back to its matching processor. A type's
 * slot in the coproduct decides its fold branch, so the asElement helpers, the sort keys and
 * processItem must keep the same order.
 */
package com.welnemex.conversations.sync.processor

import arrow.generic.coproduct4.Coproduct4
import arrow.generic.coproduct4.first
import arrow.generic.coproduct4.fold
import arrow.generic.coproduct4.fourth
import arrow.generic.coproduct4.second
import arrow.generic.coproduct4.third

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Function4

/**
 * Slot order is Message, Noun, Conversation, Attachment, matching first to fourth below.
 */
typealias ConversationElement = Coproduct4<
        Message,
        Noun,
        Conversation,
        Attachment>

class ConversationElementProcessor(
    private val messageProcessor: SenderMessageProcessor,
    private val nounProcessor: SendNounProcessor,
    private val readMarkerProcessor: ConversationReadMarkerProcessor,
    private val uploadAttachmentProcessor: UploadAttachmentProcessor
) : DatabaseItemProcessor<ConversationElement> {
    override fun fetchItems(): Flowable<List<ConversationElement>> =
        Flowable.combineLatest(
            messageProcessor.fetchItems()
                .map { it.map { it.asElement() } },
            nounProcessor.fetchItems()
                .map { it.map { it.asElement() } },
            readMarkerProcessor.fetchItems()
                .map { it.map { it.asElement() } },
            uploadAttachmentProcessor.fetchItems()
                .map { it.map { it.asElement() } },
            Function4 { messages, nouns, readMarkers, attachments ->
                val now = System.currentTimeMillis()

                // combineLatest emits only after all four sources have emitted once, then again on
                // any change. sortedBy is stable, so equal keys keep this concatenation order:
                // attachments, nouns, messages, read markers.
                return@Function4 (attachments + nouns + messages + readMarkers)
                    .sortedBy {
                        // A conversation has no timestamp here, so it takes the current time.
                        // Example: a noun at 1000 and a read marker computed at 5000 sort noun
                        // first.
                        it.fold(
                            { it.date.time },
                            { it.timestamp.time },
                            { now },
                            { it.timestamp.time }
                        )
                    }
            }
        )

    // Returns the chosen processor's Completable as is.
    override fun processItem(item: ConversationElement): Completable =
        item.fold(
            { messageProcessor.processItem(it) },
            { nounProcessor.processItem(it) },
            { readMarkerProcessor.processItem(it) },
            { uploadAttachmentProcessor.processItem(it) }
        )
}

/**
 * Each helper puts its type in the slot that processItem routes to that type's processor.
 */
fun Message.asElement(): ConversationElement = this.first()

fun Noun.asElement(): ConversationElement = this.second()

fun Conversation.asElement(): ConversationElement = this.third()

fun Attachment.asElement(): ConversationElement = this.fourth()

/*
 * Applies deletion events streamed from the conversation service to local storage. For each event
 * it loads any stored copy of the same deletion and the target conversation, building a
 * conversation from the deletion when none is stored. A deletion not seen before removes the
 * matching local element, bumps the unread count and reopens the conversation; a repeat skips
 * those steps. In every case the deletion and conversation are saved, the author is persisted, and
 * the author's typing state in that conversation is cleared.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.deletion.model.asAttachmentId
import com.welnemex.conversations.deletion.model.asAuthenticatedFormId
import com.welnemex.conversations.deletion.model.asChooseNounId
import com.welnemex.conversations.deletion.model.asMessageId
import com.welnemex.conversations.deletion.model.asNounId
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class DeletionProcessor(
    private val conversationService: ConversationService,
    private val deletionRepository: DeletionRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val agentsTypingRepository: AgentsTypingRepository
) : WebSocketItemProcessor<Deletion>, ConversationCreator {

    override fun fetchItems(): Flowable<Deletion> = conversationService.onDeletion()

    override fun processItem(item: Deletion): Completable {
        // Dispatchers.Unconfined runs the suspend block on the calling thread until its first
        // suspension, without switching threads.
        return rxCompletable(Dispatchers.Unconfined) {
            val deletionSync = deletionRepository.getDeletionSync(item.deletionId)
            val conversationSync = conversationRepository.getConversationSync(item.conversationId)

            // if the conversation doesn't exist yet, we'll need to create it
            val fromDeletionBuilder = { deletion: Deletion ->
                val mostRecentElement = deletion.asMostRecentElement()
                createConversation(mostRecentElement)
            }

            // fold takes the stored conversation when present and otherwise builds one from the
            // deletion's most-recent-element form.
            var conversation =
                conversationSync
                    .fold({ fromDeletionBuilder.invoke(item) }, { it })

            // An empty result means this deletionId has not been stored yet. For example, if the
            // same deletion arrives twice with unreadCount at 3, the first pass makes it 4 and the
            // second leaves it at 4.
            if (deletionSync.isEmpty()) {
                deleteExistingElement(item)
                // A conversation newly built from the deletion also receives this increment and
                // the Open status.
                conversation = conversation.copy(
                    unreadCount = (conversation.unreadCount + 1),
                    status = ConversationStatus.Open,
                )
            }
            // The deletion must be saved after the check above, so that a later delivery of the
            // same event finds it and skips the side effects.
            deletionRepository.saveDeletion(item)
            conversationRepository.saveConversation(conversation)

            // These run for repeats as well, since they sit outside the first-seen branch.
            agentRepository.persistPopulatedAgent(item.author)
            agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
        }
    }

    private suspend fun deleteExistingElement(deletion: Deletion) {
        // The deletionId is reused as the removed element's id, converted to the repository's id
        // type for each element kind. Any other element type deletes nothing but is still
        // recorded.
        when (deletion.elementType) {
            ElementType.Message -> messageRepository.deleteMessage(
                deletion.deletionId.asMessageId()
            )
            ElementType.Attachment -> attachmentRepository.deleteAttachment(
                deletion.deletionId.asAttachmentId()
            )
            ElementType.Noun -> nounRepository.deleteNoun(
                deletion.deletionId.asNounId()
            )
            ElementType.ChooseNoun -> chooseNounRepository.deleteChooseNoun(
                deletion.deletionId.asChooseNounId()
            )
            ElementType.AuthenticatedForm -> authenticatedFormsRepository.deleteAuthenticatedForm(
                deletion.deletionId.asAuthenticatedFormId()
            )
            else -> {
                // ignore
            }
        }
    }
}

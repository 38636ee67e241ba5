/*
 * Fetches conversations from ConversationsApi and turns each response into an Either, with
 * ConversationsError on the left. Every call passes through the NetworkTaskRegistry before its
 * result is mapped. Detail and list responses are mapped using the current user id, which is read
 * synchronously from UserDataSource. Unexpected status codes and any error raised in the chain,
 * including during body parsing or mapping, end as ConversationsError.left() rather than as a
 * failed Single.
 */
package com.welnemex.conversations.conversation.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.attachment.network.toDomain
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.toDomain
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.autoReply.network.toDomain
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.choosenoun.network.toDomain
import com.welnemex.conversations.common.network.WelnemexResponse
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.model.ConversationDetails
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationOverview
import com.welnemex.conversations.conversation.model.ConversationsError
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.deletion.network.toDomain
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.message.network.toDomain
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.toDomain
import io.reactivex.Single
import java.util.Date

class ConversationsService(
    private val conversationsApi: ConversationsApi,
    private val userDataSource: UserDataSource,
    private val networkTaskRegistry: NetworkTaskRegistry
) {

    /**
     * Succeeds only on status 201; any other code, including 200, yields ConversationsError.
     */
    fun archiveConversation(conversationId: ConversationId): Single<Either<ConversationsError, ConversationArchived>> {
        return conversationsApi.archiveConversation(conversationId.id)
            .compose(networkTaskRegistry::registerNetworkTask)
            .map { response ->
                if (response.code == 201) {
                    ConversationArchived.right()
                } else {
                    ConversationsError.left()
                }
            }
            .onErrorReturnItem(ConversationsError.left())
    }

    /**
     * The current user id is read inside map, so it is taken when the response arrives rather than
     * when the Single is subscribed.
     */
    fun getConversationDetails(conversationId: ConversationId): Single<Either<ConversationsError, ConversationDetails>> {
        return conversationsApi.getConversationDetails(conversationId.id)
            .compose(networkTaskRegistry::registerNetworkTask)
            .map { processGetConversationDetailsResponse(userDataSource.getCurrentUserIdSync(), it) }
            .onErrorReturnItem(ConversationsError.left())
    }

    /**
     * Uses the same chain as getConversationDetails, and the whole list fails as a single
     * ConversationsError if any overview fails to parse or map.
     */
    fun getConversations(): Single<Either<ConversationsError, List<ConversationOverview>>> {
        return conversationsApi.getConversations()
            .compose(networkTaskRegistry::registerNetworkTask)
            .map{processGetConversationsResponse(userDataSource.getCurrentUserIdSync(), it)}
            .onErrorReturnItem(ConversationsError.left())
    }

    /**
     * Splits the mixed history list by runtime type into one list per kind of event, and each
     * filterIsInstance pass keeps the order the items had in the history. History items of none of
     * these types appear in no list.
     */
    private fun processGetConversationDetailsResponse(currentUserId: UserId, response: WelnemexResponse): Either<ConversationsError, ConversationDetails> {
        return if (response.code == 200) {
            // Only a 200 response is parsed, and any exception from parsing reaches the
            // onErrorReturnItem in the caller.
            val consumerConversationDetails = response.body(ConsumerConversationDetails::class.java)
            val totalHistory = consumerConversationDetails.history

            val messages = totalHistory.filterIsInstance<NetworkMessage>()
                .map { it.toDomain(currentUserId) }
            val attachments = totalHistory.filterIsInstance<NetworkAttachment>()
                .map { it.toDomain(currentUserId) }
            // Ids are compared by their id strings, so with current user u1, joins by u1 and u2
            // leave only the join by u2.
            val usersJoined = totalHistory.filterIsInstance<NetworkUserJoined>()
                .filter {
                    //Skip join events of the current user
                    it.userId.id != currentUserId.id
                }
                .map { it.toDomain() }
            val nounChooses = totalHistory.filterIsInstance<NetworkChooseNoun>()
                .map { it.toDomain() }
            val selectedNouns = totalHistory.filterIsInstance<NetworkNoun>()
                .map { it.toDomain(currentUserId) }
            val deletedElements = totalHistory.filterIsInstance<NetworkDeletedElement>()
                .map { it.toDomain(currentUserId) }
            val authenticatedForms = totalHistory.filterIsInstance<NetworkAuthenticatedForm>()
                .map { it.toDomain() }

            val submittedAuthenticatedForms = totalHistory.filterIsInstance<NetworkAuthenticatedFormSubmission>()
                .map { it.toDomain() }

            val autoReplies = totalHistory.filterIsInstance<NetworkAutoReply>()
                .map { it.toDomain() }

            // Raw ids from the body are wrapped into domain id types. The constructor below takes
            // every field by position, so the order there must match ConversationDetails.
            val conversationId = ConversationId(consumerConversationDetails.conversationId)
            val startedBy = UserId(consumerConversationDetails.startedBy.id)
            // A null read marker becomes None; otherwise its timestamp is wrapped as a Date, which
            // counts milliseconds since the epoch.
            val readMarker = consumerConversationDetails.readMarker.toOption().map { Date(it.timestamp) }

            ConversationDetails(
                conversationId, startedBy, messages, attachments, usersJoined, nounChooses, selectedNouns, deletedElements,
                authenticatedForms, submittedAuthenticatedForms, readMarker, autoReplies
            ).right()
        } else {
            // Any code other than 200, including other 2xx codes, is treated as a failure.
            ConversationsError.left()
        }
    }

    /**
     * Maps each overview with the given user id, and an empty list still gives a successful empty
     * result.
     */
    private fun processGetConversationsResponse(userId: UserId, response: WelnemexResponse): Either<ConversationsError, List<ConversationOverview>> {
        return if(response.code == 200) {
            val consumerConversationDetails = response.body(ConversationOverviews::class.java)
            consumerConversationDetails.conversationOverviews
                .map { it.toDomain(userId) }
                .right()
        } else {
            ConversationsError.left()
        }
    }
}

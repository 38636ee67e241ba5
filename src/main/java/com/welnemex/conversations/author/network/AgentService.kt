/*
 * Fetches an agent's details by user ID and reduces the outcome to an Either: a domain Author on
 * HTTP 200, and ConversationsError on any other status or on a stream error.
 */
package com.welnemex.conversations.author.network

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.conversation.model.ConversationsError
import io.reactivex.Single

class AgentService(
    private val agentsApi: AgentsApi,
    private val networkTaskRegistry: NetworkTaskRegistry
) {
    fun getAgentDetails(
        id: UserId
    ): Single<Either<ConversationsError, Option<Author>>> =
        agentsApi.getAgent(id.id)
            .compose { networkTaskRegistry.registerNetworkTask(it) }
            .map {
                // Any status other than 200, such as 404 or 500, becomes the same
                // ConversationsError, so callers cannot tell status codes apart.
                when (it.code) {
                    200 -> it.body(NetworkEnterpriseUserDetails::class.java).toDomain().toOption().right()
                    else -> ConversationsError.left()
                }
            }
            .onErrorReturnItem(ConversationsError.left())
}

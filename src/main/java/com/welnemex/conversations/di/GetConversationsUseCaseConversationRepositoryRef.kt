/*
 * Type token for ConversationRepository, passed through TT when the use case's repository is
 * resolved.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository
import org.kodein.di.TypeReference

class GetConversationsUseCaseConversationRepositoryRef : TypeReference<ConversationRepository>()

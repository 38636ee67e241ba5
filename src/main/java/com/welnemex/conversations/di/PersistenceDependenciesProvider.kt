/*
 * Gathers the factories that build the persistence layer: the file cache, token storage and the
 * data sources for users, institutions, agents, deletion, nouns, conversations, messages,
 * attachments, authenticated forms and auto-replies. Each member is a function from a DKodeinAware
 * to a component, not the component itself, so a caller supplies the DI context when it asks for
 * one.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsDataSource
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeDataSource
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounDataSource
import com.welnemex.conversations.common.network.TokenStorage
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.persistence.ConversationDataSource
import com.welnemex.conversations.deletion.persistence.DeletionDataSource
import com.welnemex.conversations.message.persistence.ConversationMessagesDataSource
import com.welnemex.conversations.noun.persistence.NounDataSource
import org.kodein.di.DKodeinAware

/**
 * Every one of the fourteen properties is abstract with no default, so an implementation must
 * supply a factory for each.
 */
interface PersistenceDependenciesProvider {
    val fileCache: (DKodeinAware) -> FileCache

    val tokenStorage: (DKodeinAware) -> TokenStorage

    val userDataSource: (DKodeinAware) -> UserDataSource

    val institutionDataSource: (DKodeinAware) -> InstitutionDataSource

    val agentJoinTimeDataSource: (DKodeinAware) -> ConversationAgentJoinTimeDataSource

    val agentLocalDataSource: (DKodeinAware) -> AgentLocalDataSource

    val deletionDataSource: (DKodeinAware) -> DeletionDataSource

    /**
     * Returns a different type than nounDataSource below, so an implementation supplies two
     * separate factories.
     */
    val chooseNounDataSource: (DKodeinAware) -> ChooseNounDataSource

    val nounDataSource: (DKodeinAware) -> NounDataSource

    val conversationDataSource: (DKodeinAware) -> ConversationDataSource

    val conversationMessagesDataSource: (DKodeinAware) -> ConversationMessagesDataSource

    val attachmentLocalDataSource: (DKodeinAware) -> AttachmentLocalDataSource

    val authenticatedFormsDataSource: (DKodeinAware) -> AuthenticatedFormsDataSource

    val autoReplyDataSource: (DKodeinAware) -> AutoReplyDataSource
}

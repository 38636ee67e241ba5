/*
 * Declares the token storage and local data sources the host app must supply for the library's
 * persistence layer. Each one is a function from the DI context (DKodeinAware) to the instance, so
 * an implementation can build it from other bindings rather than hold it up front.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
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
 * conversationsCoreAndUiModule wraps an implementation in CorePersistenceModule and passes it to
 * conversationsCoreModule as persistenceDependencies, which feeds persistenceModule.
 */
interface AppPersistenceProvider {
    val tokenStorage: (DKodeinAware) -> TokenStorage
    val deletionDataSource: (DKodeinAware) -> DeletionDataSource
    val chooseNounDataSource: (DKodeinAware) -> ChooseNounDataSource
    val autoReplyDataSource: (DKodeinAware) -> AutoReplyDataSource
    val authenticatedFormsDataSource: (DKodeinAware) -> AuthenticatedFormsDataSource
    val attachmentLocalDataSource: (DKodeinAware) -> AttachmentLocalDataSource
    val agentJoinTimeDataSource: (DKodeinAware) -> ConversationAgentJoinTimeDataSource
    val conversationDataSource: (DKodeinAware) -> ConversationDataSource
    val nounDataSource: (DKodeinAware) -> NounDataSource
    val conversationMessagesDataSource: (DKodeinAware) -> ConversationMessagesDataSource
    val agentLocalDataSource: (DKodeinAware) -> AgentLocalDataSource
    val institutionDataSource: (DKodeinAware) -> InstitutionDataSource
    /**
     * No member here has a default body, so an implementation must supply all thirteen factories,
     * including this one.
     */
    val userDataSource: (DKodeinAware) -> UserDataSource
}

/*
 * Builds a Kodein module that binds each persistence interface to a factory method on the supplied
 * PersistenceDependenciesProvider, so the host decides the implementations. Each factory gets the
 * binding's Kodein context (`this`), letting an implementation fetch its own dependencies from the
 * same container. Provider bindings call their factory again on every retrieval, while the two
 * singleton bindings call it once and reuse the result. No factory runs until an instance is
 * requested.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeDataSource
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounDataSource
import com.welnemex.conversations.common.network.TokenStorage
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.persistence.ConversationDataSource
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsDataSource
import com.welnemex.conversations.deletion.persistence.DeletionDataSource
import com.welnemex.conversations.message.persistence.ConversationMessagesDataSource
import com.welnemex.conversations.noun.persistence.NounDataSource

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The module name identifies this module in the container, and binding one of these types again
 * elsewhere without allowing overrides makes Kodein reject the container.
 */
fun persistenceModule(dependencies: PersistenceDependenciesProvider) = Kodein.Module("ConversationsCorePersistence") {
    // A provider binding returns a fresh factory result per lookup, so state meant to be shared
    // has to live behind the factory, not in the returned object.
    bind<FileCache>() with provider { dependencies.fileCache(this) }
    bind<ConversationDataSource>() with provider { dependencies.conversationDataSource(this) }
    // A singleton is created lazily on first retrieval and then reused for the container's
    // lifetime.
    bind<UserDataSource>() with singleton { dependencies.userDataSource(this) }
    bind<InstitutionDataSource>() with provider { dependencies.institutionDataSource(this) }
    bind<ConversationMessagesDataSource>() with provider { dependencies.conversationMessagesDataSource(this) }
    bind<AgentLocalDataSource>() with provider { dependencies.agentLocalDataSource(this) }
    bind<ConversationAgentJoinTimeDataSource>() with provider { dependencies.agentJoinTimeDataSource(this) }
    bind<AttachmentLocalDataSource>() with provider { dependencies.attachmentLocalDataSource(this) }
    bind<NounDataSource>() with provider { dependencies.nounDataSource(this) }
    bind<ChooseNounDataSource>() with provider { dependencies.chooseNounDataSource(this) }
    bind<DeletionDataSource>() with provider { dependencies.deletionDataSource(this) }
    bind<AuthenticatedFormsDataSource>() with provider { dependencies.authenticatedFormsDataSource(this) }
    bind<AutoReplyDataSource>() with provider { dependencies.autoReplyDataSource(this) }
    // Every consumer of TokenStorage receives the same instance from this container.
    bind<TokenStorage>() with singleton { dependencies.tokenStorage(this) }
}

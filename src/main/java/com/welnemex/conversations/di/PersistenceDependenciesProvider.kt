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
import kotlin.jvm.functions.Function1
import org.kodein.di.DKodeinAware

/**
 * Supplies the persistence layer used by conversations. Each getter returns a factory rather than
 * an instance. The factory is given a DKodeinAware, through which an implementation can resolve
 * whatever it needs to build the data source.
 */
interface PersistenceDependenciesProvider {
    /**
     * Whether instances are shared depends on how often the caller invokes the returned factory,
     * not on this interface.
     */
    fun getFileCache(): Function1<DKodeinAware, FileCache>

    fun getTokenStorage(): Function1<DKodeinAware, TokenStorage>

    fun getUserDataSource(): Function1<DKodeinAware, UserDataSource>

    fun getInstitutionDataSource(): Function1<DKodeinAware, InstitutionDataSource>

    fun getAgentJoinTimeDataSource(): Function1<DKodeinAware, ConversationAgentJoinTimeDataSource>

    fun getAgentLocalDataSource(): Function1<DKodeinAware, AgentLocalDataSource>

    fun getDeletionDataSource(): Function1<DKodeinAware, DeletionDataSource>

    fun getChooseNounDataSource(): Function1<DKodeinAware, ChooseNounDataSource>

    fun getNounDataSource(): Function1<DKodeinAware, NounDataSource>

    fun getConversationDataSource(): Function1<DKodeinAware, ConversationDataSource>

    fun getConversationMessagesDataSource(): Function1<DKodeinAware, ConversationMessagesDataSource>

    fun getAttachmentLocalDataSource(): Function1<DKodeinAware, AttachmentLocalDataSource>

    fun getAuthenticatedFormsDataSource(): Function1<DKodeinAware, AuthenticatedFormsDataSource>

    fun getAutoReplyDataSource(): Function1<DKodeinAware, AutoReplyDataSource>
}

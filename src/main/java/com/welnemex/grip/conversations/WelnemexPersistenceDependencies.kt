/*
 * Supplies the conversations layer with factory lambdas for each of its persistence data sources,
 * each backed by the current user session's storage. Every property getter returns a lambda, and
 * only when that lambda runs does it call the provider to fetch a UserSessionComponent. It then
 * wraps one of that component's DAOs or local sources in a Sqlite adapter. The session is
 * therefore looked up at creation time, not when this class is built. The DKodeinAware receiver of
 * each lambda is not used by any of these bodies.
 */
package com.welnemex.grip.conversations

import com.welnemex.android.database.conversation.SqliteAgentDataSource
import com.welnemex.android.database.conversation.SqliteAgentJoinTimeDataSource
import com.welnemex.android.database.conversation.SqliteAttachmentDataSource
import com.welnemex.android.database.conversation.SqliteAuthenticatedFormsDataSource
import com.welnemex.android.database.conversation.SqliteChooseNounDataSource
import com.welnemex.android.database.conversation.SqliteConversationDataSource
import com.welnemex.android.database.conversation.SqliteConversationMessagesDataSource
import com.welnemex.android.database.conversation.SqliteDeletionDataSource
import com.welnemex.android.database.conversation.SqliteInstitutionDataSource
import com.welnemex.android.database.conversation.SqliteNounDataSource
import com.welnemex.android.database.conversation.SqliteTokenStorage
import com.welnemex.android.database.conversation.SqliteUserDataSource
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
import com.welnemex.conversations.di.AppPersistenceProvider
import com.welnemex.conversations.message.persistence.ConversationMessagesDataSource
import com.welnemex.conversations.noun.persistence.NounDataSource
import com.welnemex.grip.di.UserSessionComponent
import org.kodein.di.DKodeinAware

/**
 * The provider is kept as a function and invoked lazily inside each factory, so a session
 * component must be obtainable whenever a data source is created, not when this object is
 * constructed.
 */
class WelnemexPersistenceDependencies(
    private val provider: () -> UserSessionComponent,
) : AppPersistenceProvider {

    /**
     * provider() is called once per argument, so the DAO and the current user id each come from
     * whatever component the provider returns at that moment.
     */
    override val agentJoinTimeDataSource: DKodeinAware.() -> ConversationAgentJoinTimeDataSource
        get() = {
            SqliteAgentJoinTimeDataSource(
                provider().agentDao,
                provider().currentUserId,
            )
        }

    /**
     * Because the getter uses `get() = { ... }`, every read of this property yields a fresh
     * lambda, and every invocation of it builds a new SqliteAgentDataSource.
     */
    override val agentLocalDataSource: DKodeinAware.() -> AgentLocalDataSource
        get() = {
            SqliteAgentDataSource(
                provider().agentDao,
            )
        }

    override val attachmentLocalDataSource: DKodeinAware.() -> AttachmentLocalDataSource
        get() = {
            SqliteAttachmentDataSource(
                provider().attachmentDao,
            )
        }

    override val authenticatedFormsDataSource: DKodeinAware.() -> AuthenticatedFormsDataSource
        get() = {
            SqliteAuthenticatedFormsDataSource(
                provider().authenticatedFormsDao,
            )
        }

    override val conversationDataSource: DKodeinAware.() -> ConversationDataSource
        get() = {
            SqliteConversationDataSource(
                provider().conversationsDao,
            )
        }

    override val deletionDataSource: DKodeinAware.() -> DeletionDataSource
        get() = {
            SqliteDeletionDataSource(
                provider().deletionDao,
            )
        }

    /**
     * Unlike most factories here, the argument is the session's institution local data source
     * rather than a DAO.
     */
    override val institutionDataSource: DKodeinAware.() -> InstitutionDataSource
        get() = {
            SqliteInstitutionDataSource(
                provider().institutionLocalDataSource,
            )
        }

    override val conversationMessagesDataSource: DKodeinAware.() -> ConversationMessagesDataSource
        get() = {
            SqliteConversationMessagesDataSource(
                provider().conversationMessagesDao,
            )
        }

    override val nounDataSource: DKodeinAware.() -> NounDataSource
        get() = {
            SqliteNounDataSource(
                provider().nounDao,
            )
        }

    override val chooseNounDataSource: DKodeinAware.() -> ChooseNounDataSource
        get() = {
            SqliteChooseNounDataSource(
                provider().chooseNounDao,
            )
        }

    /**
     * No adapter is built here. The session's autoReplyDao is returned as-is, which the declared
     * type requires to already be an AutoReplyDataSource.
     */
    override val autoReplyDataSource: DKodeinAware.() -> AutoReplyDataSource
        get() = {
            provider().autoReplyDao
        }

    /**
     * Token storage is backed by the session's tokenLocalDataSource, so tokens read here are
     * scoped to whichever session the provider returns.
     */
    override val tokenStorage: DKodeinAware.() -> TokenStorage
        get() = {
            SqliteTokenStorage(
                provider().tokenLocalDataSource,
            )
        }

    /**
     * The user data source is rebuilt from the session's userDao each time the lambda runs,
     * following the same per-call pattern as the other factories.
     */
    override val userDataSource: DKodeinAware.() -> UserDataSource
        get() = {
            SqliteUserDataSource(
                provider().userDao,
            )
        }
}

/*
 * Supplies the persistence dependencies: CorePersistenceModule passes every data source and the
 * token storage straight through from the app's AppPersistenceProvider and creates only the file
 * cache itself. Each value stays a lambda, so nothing is built until the container invokes it.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.network.TokenStorage
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal class CorePersistenceModule(
        private val appPersistenceProvider: AppPersistenceProvider
) : PersistenceDependenciesProvider {
    override val conversationDataSource = appPersistenceProvider.conversationDataSource
    override val institutionDataSource = appPersistenceProvider.institutionDataSource
    override val userDataSource = appPersistenceProvider.userDataSource
    override val conversationMessagesDataSource = appPersistenceProvider.conversationMessagesDataSource
    override val agentLocalDataSource = appPersistenceProvider.agentLocalDataSource
    override val agentJoinTimeDataSource = appPersistenceProvider.agentJoinTimeDataSource
    override val attachmentLocalDataSource = appPersistenceProvider.attachmentLocalDataSource
    override val nounDataSource = appPersistenceProvider.nounDataSource
    override val chooseNounDataSource = appPersistenceProvider.chooseNounDataSource
    override val autoReplyDataSource = appPersistenceProvider.autoReplyDataSource
    override val deletionDataSource = appPersistenceProvider.deletionDataSource
    override val authenticatedFormsDataSource = appPersistenceProvider.authenticatedFormsDataSource
    /**
     * Typed explicitly, unlike the lines above, but it is still the app provider's lambda passed
     * through unchanged.
     */
    override val tokenStorage: DKodeinAware.() -> TokenStorage = appPersistenceProvider.tokenStorage
    /**
     * Both AndroidFileCache constructor arguments are resolved by type from the container that
     * invokes this lambda, so those bindings must be present.
     */
    override val fileCache: DKodeinAware.() -> FileCache = { AndroidFileCache(instance(), instance()) }
}

/*
 * Assembles the "ConversationsCore" Kodein module from the use case, API, repository and sync
 * submodules. The two provider arguments go to the configuration and persistence submodules.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.UUIDIdFactory
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

@Suppress("FunctionName")
fun conversationsCoreModule(
    coreConfigurationProvider: CoreConfigurationProvider,
    persistenceDependencies: PersistenceDependenciesProvider
) = Kodein.Module(name = "ConversationsCore") {
    // The provider lambda runs on every IdFactory request, but it returns the same UUIDIdFactory
    // object each time.
    bind<IdFactory>() with provider { UUIDIdFactory }

    import(coreUseCaseModule())
    import(apiModule())
    import(repositoryModule())
    import(syncModule())
    import(coreConfigurationModule(coreConfigurationProvider))
    import(persistenceModule(persistenceDependencies))
}

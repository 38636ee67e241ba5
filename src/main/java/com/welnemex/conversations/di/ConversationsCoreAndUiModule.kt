/*
 * Builds one Kodein module that imports the UI and UI use case bindings, the app configuration
 * bindings, and the core module. The same appConfiguration object feeds both
 * appConfigurationModule and CoreConfigurationModule.
 */
package com.welnemex.conversations.di

import org.kodein.di.Kodein

@Suppress("FunctionName")
fun conversationsCoreAndUiModule(
    appConfiguration: AppConfigurationProvider,
    appPersistenceProvider: AppPersistenceProvider
) = Kodein.Module {
    import(uiModule())
    import(uiUseCaseModule())
    import(appConfigurationModule(appConfiguration))
    import(
        conversationsCoreModule(
            coreConfigurationProvider = CoreConfigurationModule(appConfiguration),
            persistenceDependencies = CorePersistenceModule(appPersistenceProvider)
        )
    )
}

/*
 * Builds a Kodein module of app-level configuration, where each binding except the overrider calls
 * a factory on the given AppConfigurationProvider with the binding's own context.
 */
package com.welnemex.conversations.di

import android.content.ContentResolver
import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun appConfigurationModule(appDependencies: AppConfigurationProvider) = Kodein.Module {
    // Fixed to EmptyOverrides instead of taken from the provider.
    bind<BindingOverrider>() with singleton {
        EmptyOverrides
    }

    bind<String>(tag = "applicationId") with singleton {
        appDependencies.applicationId.invoke(this)
    }

    // Provider bindings rerun their factory on every retrieval; singletons run it once.
    bind<DialogVisibilityProvider>() with provider {
        appDependencies.dialogVisibilityProvider().invoke(this)
    }

    bind<NounConfigurationStorage>() with provider {
        appDependencies.nounConfigurationStorage.invoke(this)
    }

    bind<NounTextsProvider>() with provider {
        appDependencies.nounTextsProvider.invoke(this)
    }

    bind<Boolean>(tag = "isTestRun") with provider {
        appDependencies.isTestRun.invoke(this)
    }

    bind<Context>() with provider {
        appDependencies.appContext.invoke(this)
    }

    // Calls the appContext factory again and takes its resolver.
    bind<ContentResolver>() with provider {
        appDependencies.appContext.invoke(this).contentResolver
    }

    bind<Int>("appIcon") with provider {
        appDependencies.appIconResource.invoke(this)
    }
}

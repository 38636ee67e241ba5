package com.welnemex.zelle.ui.di

import android.content.Context
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.ui.fallbackErrorDelegate
import kotlin.coroutines.CoroutineContext
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

/**
 * Overrides are not silent: binding a type that is already bound, without marking it as an
 * override, makes Kodein throw.
 */
@Suppress("unused", "RemoveExplicitTypeArguments")
fun zelleAppModule(applicationContext: Context, dependencies: () -> ZelleDependencies) = Kodein.Module(
    allowSilentOverride = false
) {
    // The lambda runs only on first use by a binding, not when the module is built, and its result
    // is cached for every binding below.
    val zelleDependencies by lazy(dependencies)

    bind<DispatcherProvider>() with singleton { zelleDependencies.dispatcherProvider }
    bind<EnrollmentStorage>() with singleton { MfaEnrollmentStorage(zelleDependencies.dispatcherProvider.io) }
    bind<EnrollmentStatusStorage>() with singleton { MfaEnrollmentStatusStorage(zelleDependencies.dispatcherProvider.io) }
    // Coroutine context used by UI-facing components, looked up by the "zelle.ui" tag
    bind<CoroutineContext>("zelle.ui") with provider {coroutineContextForCurrentThread()}

    bind<ZelleDependencies>() with singleton { dependencies() }

    bind<NetworkAdapter>() with singleton { zelleDependencies.networkAdapterFactory.invoke() }

    bind<TermsOfServiceService>() with singleton { TermsOfServiceNetworkService(applicationContext) }

    bind<EnrollmentService>() with singleton {
        // With no environment the enrollment service needs no base URL, so the default service is
        // bound instead of the network one.
        zelleDependencies.environment?.let { envConfig ->
        ZelleStartEnrollmentNetworkService(
            createDefaultMoshiInstance().newBuilder().add(DateAdapter.FACTORY).build(),
            zelleDependencies.moshiFactory.invoke(),
            envConfig.baseUrl,
            (zelleDependencies.networkAdapterFactory::invoke)())
        } ?: ZelleDefaultEnrollmentNetworkService()
    }

    bind<Retrofit>() with singleton { zelleDependencies.retrofit }

    bind<NavigationLiveEvent>() with singleton { NavigationLiveEvent() }
    bind<FallbackErrorHandler>() with singleton { FallbackErrorHandler(
        instance<CoroutineContext>("zelle.ui")
    ).apply {
        // Subscribed once, when the singleton is first created, so the delegate never receives
        // duplicate subscriptions.
        subscribe(fallbackErrorDelegate(instance(), instance()))
    }
    }
    bind<ZelleInformationalContentService>() with singleton {
        ZelleInformationalContentService(instance<Retrofit>(), instance<FallbackErrorHandler>())
    }
    bind<ZelleInformationalTitleService>() with singleton { ZelleInformationalTitleService() }
    bind<WebViewNavigationService>() with singleton { DefaultWebViewNavigationService() }
    bind<ZelleNavigationService>() with singleton { ZelleNavigationService() }
    bind<ZelleFeatureFlags>() with singleton { dependencies().featureFlags }
    bind<ZelleDateFormatter>() with singleton { ZelleDateFormatter() }
    bind<ZelleAmountFormatter>() with singleton { ZelleAmountFormatter() }
    // Provider bindings build a new object on every lookup.
    bind<NavigationContext.FeatureNavController>() with provider { DefaultFeatureNavController(zelleDependencies.navigationContext) }
    bind<WebviewFragment.Actions.WebviewViewAction>() with provider { WebviewViewAction(zelleDependencies.navigationContext) }
    bind<WebviewFragment.State>() with provider { WebviewState(zelleDependencies.navigationContext) }

}

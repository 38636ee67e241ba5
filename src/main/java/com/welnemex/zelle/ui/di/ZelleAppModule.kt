/*
 * Builds a Kodein module that wires the Zelle feature's storage, network services and UI helpers
 * from a host-supplied ZelleDependencies object. The dependencies lambda is wrapped in a lazy, so
 * it is not called while the module is built, only when a binding first reads it. Singleton
 * bindings keep one instance per container, while provider bindings build a new value on each
 * lookup.
 */
package com.welnemex.zelle.ui.di

import android.content.Context
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.common.persistence.InstitutionDataSource
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.UsernameDataSource
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.contact.network.ZelleContactService
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.core.highrisk.network.HighRiskService
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource
import com.welnemex.zelle.core.token.data.AccountDataSource
import com.welnemex.zelle.core.token.network.ZelleTokenService
import com.welnemex.zelle.ui.fallbackErrorDelegate
import kotlin.coroutines.CoroutineContext
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

/**
 * With allowSilentOverride set to false, a second binding of the same type and tag makes Kodein
 * throw instead of quietly replacing the first.
 */
@Suppress("unused", "RemoveExplicitTypeArguments")
fun zelleAppModule(applicationContext: Context, dependencies: () -> ZelleDependencies) = Kodein.Module(
    allowSilentOverride = false
) {
    // The lambda runs at most once, on the first read of value, and every binding below then
    // shares the object it returned.
    val zelleDependencies = lazy(dependencies)

    bind<DispatcherProvider>() with singleton { zelleDependencies.value.dispatcherProvider }
    bind<EnrollmentStatusStorage>() with singleton(creator = EnrollmentStatusStorageSingleton { zelleDependencies.value })
    // Coroutine context used by UI-facing components, looked up by the "zelle.ui" tag
    bind<CoroutineContext>("zelle.ui") with provider(MainDispatcherProvider)

    // Resolving this binding also calls the dependencies lambda if no earlier binding has read it
    // yet.
    bind<ZelleDependencies>() with singleton { zelleDependencies.value }

    bind<Retrofit>() with singleton(creator = RetrofitFactory(zelleDependencies))
    bind<DateUtil.CurrentTimeProvider>() with singleton(creator = CurrentTimeProviderSingleton(zelleDependencies))
    bind<UserIdStorage>() with singleton(creator = UserIdStorageSingleton(zelleDependencies))
    bind<AccountDataSource>() with singleton(creator = AccountDataSourceSingleton(zelleDependencies))
    bind<InstitutionDataSource>() with singleton(creator = InstitutionDataSourceSingleton(zelleDependencies))
    // Provider bindings ask the dependencies again on every lookup.
    bind<UsernameDataSource>() with provider(UsernameDataSourceFactory(zelleDependencies))
    bind<ZelleSyncUtil>() with provider(SyncUtilProvider(zelleDependencies))
    bind<RegDUserSettingsDataSource>() with provider(RegDUserSettingsDataSourceFactory(zelleDependencies))
    // This creator gets only the application context, not the host dependencies.
    bind<DeviceContactStorage>() with singleton(creator = DeviceContactDatabaseStorageSingleton(applicationContext))

    // One instance for the whole container, so every component that resolves it shares the same
    // event stream.
    bind<NavigationLiveEvent>() with singleton { NavigationLiveEvent() }
    // The "zelle.ui" context is a provider binding, but because the handler is a singleton it is
    // looked up only once, here.
    bind<FallbackErrorHandler>() with singleton { FallbackErrorHandler(
        instance<CoroutineContext>("zelle.ui")
    ).apply {
        // Both instance() calls resolve by the parameter types of fallbackErrorDelegate.
        // Subscribing inside apply runs before the singleton is returned, so no caller ever
        // receives a handler without this subscriber.
        subscribe(fallbackErrorDelegate(instance(), instance()))
    }
    }

    // Each service gets its own API proxy from the shared Retrofit.
    bind<ZelleActivityService>() with singleton(creator = ZelleActivityServiceFactory)
    bind<ZelleContactService>() with singleton(creator = ZelleContactServiceFactory)
    bind<ZelleEnrollmentService>() with singleton(creator = ZelleEnrollmentServiceFactory)
    bind<ZellePaymentsService>() with singleton(creator = ZellePaymentsServiceFactory)
    bind<ZelleRequestsService>() with singleton(creator = ZelleRequestsServiceFactory)
    bind<ZelleTokenService>() with singleton(creator = ZelleTokenServiceFactory)
    // Unlike the other service factories, this creator takes a lambda that reads the host
    // dependencies.
    bind<HighRiskService>() with singleton(creator = ZelleHighRiskServiceFactory { zelleDependencies.value })
}

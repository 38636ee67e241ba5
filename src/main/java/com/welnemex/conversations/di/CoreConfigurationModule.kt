/*
 * Bridges the host app's configuration into the dependency container. CoreConfigurationModule
 * forwards six settings unchanged from an AppConfigurationProvider and fills the remaining slots
 * with Android and library defaults, each as a lambda with a DKodeinAware receiver.
 * coreConfigurationModule turns any CoreConfigurationProvider into a Kodein module by binding each
 * lambda to a type, plus a tag where a type repeats. No value is built here: a lambda runs only
 * when the container resolves its binding, either once or on every lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal class CoreConfigurationModule(
        private val appConfigurationProvider: AppConfigurationProvider
) : CoreConfigurationProvider {
        /**
         * These six properties reuse the app provider's lambdas, so their inferred types must
         * already match the DKodeinAware function types declared by CoreConfigurationProvider.
         */
        override val logger = appConfigurationProvider.logger
        override val certificatePinningEnabled = appConfigurationProvider.certificatePinningEnabled
        override val environment = appConfigurationProvider.environment
        override val conversationsApiErrorHandler = appConfigurationProvider.conversationsApiErrorHandler
        override val networkTaskRegistry = appConfigurationProvider.networkTaskRegistry
        override val verboseHttpLogs = appConfigurationProvider.verboseHttpLogs
        override val dateTimeFactory: DKodeinAware.() -> DateTimeFactory = { AndroidDateTimeFactory() }
        /**
         * Both constructor arguments are resolved by type from the container through the
         * DKodeinAware receiver, so matching bindings must exist when this lambda runs.
         */
        override val connectivityMonitor: DKodeinAware.() -> ConnectivityMonitor = {
                AndroidConnectivityMonitor(instance(), instance())
        }
        /**
         * A SupervisorJob lets one child fail without cancelling its siblings or this parent job.
         */
        override val cancellationJob: DKodeinAware.() -> Job = { SupervisorJob() }
        override val ioContext: DKodeinAware.() -> CoroutineContext = { Dispatchers.IO }
        override val uiContext: DKodeinAware.() -> CoroutineContext = { Dispatchers.Main }
        override val ioScheduler: DKodeinAware.() -> Scheduler = { Schedulers.io() }
        override val uiScheduler: DKodeinAware.() -> Scheduler = { AndroidSchedulers.mainThread() }
        override val computationScheduler: DKodeinAware.() -> Scheduler = { Schedulers.computation() }
        override val singleScheduler: DKodeinAware.() -> Scheduler = { Schedulers.single() }
}

fun coreConfigurationModule(
    coreConfigurationProvider: CoreConfigurationProvider
): Kodein.Module =
    Kodein.Module("ConversationsCoreConfiguration") {
        // Provider bindings rerun their lambda on every retrieval, while singleton bindings run it
        // once and share the result; the this passed in is the binding context, which serves as
        // the DKodeinAware receiver.
        bind<Boolean>("verboseHttpLogs") with provider { coreConfigurationProvider.verboseHttpLogs(this) }
        bind<Logger>() with provider { coreConfigurationProvider.logger(this) }
        bind<DateTimeFactory>() with provider { coreConfigurationProvider.dateTimeFactory(this) }
        bind<ConnectivityMonitor>() with provider { coreConfigurationProvider.connectivityMonitor(this) }
        bind<ConversationsApiErrorHandler>() with singleton { coreConfigurationProvider.conversationsApiErrorHandler(this) }
        bind<NetworkTaskRegistry>() with singleton { coreConfigurationProvider.networkTaskRegistry(this) }
        bind<Environment>() with singleton { coreConfigurationProvider.environment(this) }
        bind<Boolean>("certificatePinningEnabled") with singleton { coreConfigurationProvider.certificatePinningEnabled(this) }
        // Bound as a singleton so every consumer gets the same SupervisorJob; with a provider each
        // lookup would get a fresh job, and cancelling one would not reach the others.
        bind<Job>("cancellation") with singleton { coreConfigurationProvider.cancellationJob(this) }
        // Tags keep same-typed bindings apart, as with the two Boolean flags above, so callers
        // must ask with the matching tag, for example instance<Scheduler>("io").
        bind<CoroutineContext>("io") with provider { coreConfigurationProvider.ioContext(this) }
        bind<CoroutineContext>("ui") with provider { coreConfigurationProvider.uiContext(this) }
        bind<Scheduler>("io") with provider { coreConfigurationProvider.ioScheduler(this) }
        bind<Scheduler>("ui") with provider { coreConfigurationProvider.uiScheduler(this) }
        bind<Scheduler>("computation") with provider { coreConfigurationProvider.computationScheduler(this) }
        bind<Scheduler>("single") with provider { coreConfigurationProvider.singleScheduler(this) }
    }

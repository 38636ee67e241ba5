package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

/**
 * Forwards the first six factories from the app provider unchanged and supplies fixed Android
 * implementations for the rest.
 */
private class CoreConfigurationModule(
        private val appConfigurationProvider: AppConfigurationProvider
) : CoreConfigurationProvider {
        override val logger = appConfigurationProvider.logger
        override val certificatePinningEnabled = appConfigurationProvider.certificatePinningEnabled
        override val environment = appConfigurationProvider.environment
        override val conversationsApiErrorHandler = appConfigurationProvider.conversationsApiErrorHandler
        override val networkTaskRegistry = appConfigurationProvider.networkTaskRegistry
        override val verboseHttpLogs = appConfigurationProvider.verboseHttpLogs
        override val dateTimeFactory: DKodeinAware.() -> DateTimeFactory = { AndroidDateTimeFactory() }
        override val connectivityMonitor: DKodeinAware.() -> ConnectivityMonitor = {
                AndroidConnectivityMonitor(instance(), instance())
        }
        /**
         * A SupervisorJob lets one child fail without cancelling its siblings; each call creates a
         * new one.
         */
        override val cancellationJob: DKodeinAware.() -> Job = { SupervisorJob() }
        override val ioContext: DKodeinAware.() -> CoroutineContext = { Dispatchers.IO }
        override val uiContext: DKodeinAware.() -> CoroutineContext = { Dispatchers.Main }
        override val ioScheduler: DKodeinAware.() -> Scheduler = { Schedulers.io() }
        override val uiScheduler: DKodeinAware.() -> Scheduler = { AndroidSchedulers.mainThread() }
        override val computationScheduler: DKodeinAware.() -> Scheduler = { Schedulers.computation() }
        /**
         * Runs tasks one at a time on one shared thread, in submission order.
         */
        override val singleScheduler: DKodeinAware.() -> Scheduler = { Schedulers.single() }
}

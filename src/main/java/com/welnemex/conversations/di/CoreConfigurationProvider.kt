/*
 * Declares the configuration slots the core module needs, each as a factory lambda with a
 * DKodeinAware receiver, so an implementation can build its value from other container bindings
 * through instance(), as the Android connectivity monitor does. coreConfigurationModule turns each
 * slot into exactly one binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import io.reactivex.Scheduler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.kodein.di.DKodeinAware

interface CoreConfigurationProvider {
    val logger: DKodeinAware.() -> Logger
    val certificatePinningEnabled: DKodeinAware.() -> Boolean
    val environment: DKodeinAware.() -> Environment
    val conversationsApiErrorHandler: DKodeinAware.() -> ConversationsApiErrorHandler
    val networkTaskRegistry: DKodeinAware.() -> NetworkTaskRegistry
    val verboseHttpLogs: DKodeinAware.() -> Boolean
    val dateTimeFactory: DKodeinAware.() -> DateTimeFactory
    val connectivityMonitor: DKodeinAware.() -> ConnectivityMonitor
    /**
     * Bound as a tagged singleton, so whatever Job this returns is shared by every consumer of the
     * container.
     */
    val cancellationJob: DKodeinAware.() -> Job
    val ioContext: DKodeinAware.() -> CoroutineContext
    val uiContext: DKodeinAware.() -> CoroutineContext
    val ioScheduler: DKodeinAware.() -> Scheduler
    val uiScheduler: DKodeinAware.() -> Scheduler
    val computationScheduler: DKodeinAware.() -> Scheduler
    val singleScheduler: DKodeinAware.() -> Scheduler
}

/*
 * Assembles the app-wide sync layer. Three change processors, for messages, alerts and user
 * preferences, are each built from a UserDao, their own API, a local data source and the default
 * error handler. Each is then wrapped in a CoroutineChangeProcessor with one shared back-off
 * policy and handed to a single SyncLayer along with the connectivity monitor and schedulers.
 */
package com.welnemex.grip.module

import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.AlertsChangeProcessor
import com.welnemex.android.changeprocessor.BackOffStrategy
import com.welnemex.android.changeprocessor.CoroutineChangeProcessor
import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.MessagesChangeProcessor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.math.pow

@Module
class SyncLayerModule {
    /**
     * Singleton scope gives the whole component one SyncLayer, so the processor list is fixed when
     * it is first requested.
     */
    @Provides
    @Singleton
    fun syncLayer(
        connectivityMonitor: ConnectivityMonitor,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
        messagesChangeProcessor: MessagesChangeProcessor,
        alertsChangeProcessor: AlertsChangeProcessor,
        userPreferencesChangeProcessor: UserPreferencesChangeProcessor
    ): SyncLayer {
        // Exponential back-off: waits 5^retryCount, up to 4 retries
        val backOffStrategy = object : BackOffStrategy {
            override val maxRetries = 4

            // Worked values from 5.0.pow: retryCount 0 gives 1, 1 gives 5, 2 gives 25, 3 gives 125
            // and 4 gives 625. A negative count yields a fraction that toLong truncates to 0, and
            // a count of 28 or more exceeds Long range, where Kotlin's toLong clamps to
            // Long.MAX_VALUE.
            override fun backOff(retryCount: Int): Long = 5.0.pow(retryCount).toLong()
        }

        // The same backOffStrategy object, which holds no mutable state, is shared by all three
        // wrappers. Each processor is listed once, in the order messages, alerts, user
        // preferences.
        return SyncLayer(
            connectivityMonitor,
            schedulers,
            listOf(
                CoroutineChangeProcessor(dispatchers, messagesChangeProcessor, backOffStrategy),
                CoroutineChangeProcessor(dispatchers, alertsChangeProcessor, backOffStrategy),
                CoroutineChangeProcessor(dispatchers, userPreferencesChangeProcessor, backOffStrategy)
            )
        )
    }

    @Provides
    fun messageChangeProcessor(
        userDao: UserDao,
        api: MessageApi,
        messagesDataSource: MessageLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): MessagesChangeProcessor = MessagesChangeProcessor(
        userDao,
        api,
        messagesDataSource,
        defaultApiErrorHandler
    )

    @Provides
    fun alertChangeProcessor(
        userDao: UserDao,
        api: AlertApi,
        alertLocalDataSource: AlertLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): AlertsChangeProcessor = AlertsChangeProcessor(
        userDao,
        api,
        alertLocalDataSource,
        defaultApiErrorHandler
    )

    @Provides
    fun userPreferencesChangeProcessor(
        userDao: UserDao,
        api: UserApi,
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): UserPreferencesChangeProcessor = UserPreferencesChangeProcessor(
        userDao,
        api,
        userPreferencesLocalDataSource,
        defaultApiErrorHandler
    )
}

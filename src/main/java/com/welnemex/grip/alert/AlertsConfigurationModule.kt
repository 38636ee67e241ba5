/*
 * Supplies the alerts screen's view-model factory to Dagger. The first provider builds BaseFactory
 * from the injected use cases, schedulers, dispatchers and application. The second hands that same
 * factory out under the ConfigureAlertViewModel.Factory type, so code asking for either type gets
 * the same implementation.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.alert.usecase.AlertConfigurationService
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import dagger.Module
import dagger.Provides

@Module
class AlertsConfigurationModule {

    @Provides
    fun alertsConfigurationViewModelFactory(
        observeAccountUseCase: ObserveAccountUseCase,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        alertConfigurationService: AlertConfigurationService,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
        application: GripApplication
    ): AlertsConfigurationViewModel.Factory =
        AlertsConfigurationViewModel.BaseFactory(
            observeAccountUseCase,
            getCurrentUserUseCase,
            alertConfigurationService,
            schedulers,
            dispatchers,
            application
        )

    /**
     * AlertsConfigurationViewModel.Factory extends ConfigureAlertViewModel.Factory, so the
     * injected factory is returned as it is rather than wrapped or rebuilt.
     */
    @Provides
    fun configureAlertViewModelFactory(
        factory: AlertsConfigurationViewModel.Factory
    ): ConfigureAlertViewModel.Factory = factory
}

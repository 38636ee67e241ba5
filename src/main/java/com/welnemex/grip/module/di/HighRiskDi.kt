/*
 * Dagger module that wires the high-risk authorization screen. It first builds the internal view
 * model factory from the authorization service, the user and primary-institution use cases, and
 * the scheduler and dispatcher providers. Dagger then resolves the fragment factory's single
 * parameter from that first method.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class HighRiskDi {

    @Provides
    fun internalHighRiskAuthorizationViewModelFactory(
        highRiskAuthorizationService: HighRiskAuthorizationService,
        observeUserUseCase: ObserveUserUseCase,
        getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
    ) = InternalHighRiskAuthorizationViewModel.Factory(
        highRiskAuthorizationService,
        observeUserUseCase,
        getPrimaryInstitutionUseCase,
        schedulers,
        dispatchers,
    )

    /**
     * Neither method is scoped, so each time the fragment factory is injected, a fresh view model
     * factory is built through the method above.
     */
    @Provides
    fun highRiskAuthorizationFragmentFactory(
        internalHighRiskAuthorizationViewModelFactory: InternalHighRiskAuthorizationViewModel.Factory,
    ) = HighRiskAuthorizationFragmentFactory(
        internalHighRiskAuthorizationViewModelFactory,
    )
}

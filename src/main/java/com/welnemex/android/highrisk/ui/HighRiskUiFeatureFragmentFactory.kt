/*
 * Registers how the high-risk authorization fragment is built for a shared fragment factory. The
 * five dependencies are not stored as properties but captured by the provider lambda. When that
 * lambda runs, it builds a fragment that is handed a further lambda. That lambda creates the
 * view-model factory from the same captured dependencies, so nothing is constructed until each
 * lambda is invoked.
 */
package com.welnemex.android.highrisk.ui

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider

class HighRiskUiFeatureFragmentFactory(
    highRiskAuthorizationService: HighRiskAuthorizationService,
    observeUserUseCase: ObserveUserUseCase,
    getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    schedulers: SchedulerProvider,
    dispatchers: DispatcherProvider
) : FeatureFragmentFactory {
    /**
     * The single entry pairs the fragment class with a provider lambda, so each lookup for that
     * class gets a fresh fragment.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<HighRiskAuthorizationFragment>> = listOf(
        HighRiskAuthorizationFragment::class.java to {
            HighRiskAuthorizationFragment {
                // Deferred inside the fragment's lambda, so the factory exists only once the
                // fragment asks for it.
                InternalHighRiskAuthorizationViewModel.Factory(
                    highRiskAuthorizationService,
                    observeUserUseCase,
                    getPrimaryInstitutionUseCase,
                    schedulers,
                    dispatchers
                )
            }
        }
    )
}

/*
 * Registers HighRiskAuthorizationFragment with the feature fragment factory, building each
 * instance around the injected view model factory.
 */
package com.welnemex.android.highrisk.ui.view

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel

class HighRiskAuthorizationFragmentFactory(
    internalHighRiskAuthorizationViewModelFactory: InternalHighRiskAuthorizationViewModel.Factory
) : FeatureFragmentFactory {

    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        HighRiskAuthorizationFragment::class.java to {
            // The view model factory is handed over as a lambda, so the fragment reads it only
            // when it needs it.
            HighRiskAuthorizationFragment {
                internalHighRiskAuthorizationViewModelFactory
            }
        }
    )
}

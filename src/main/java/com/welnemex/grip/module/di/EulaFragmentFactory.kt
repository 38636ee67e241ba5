/*
 * Registers the EULA dialog with the feature fragment factory. Its class maps to a lambda that
 * builds EulaDialogFragment, passing the view model factory supplier through unchanged so the
 * fragment obtains it on demand.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.grip.eula.EulaDialogFragment
import com.welnemex.grip.eula.EulaDialogViewModel

class EulaFragmentFactory(
    eulaDialogViewModelFactory: () -> EulaDialogViewModel.Factory
) : FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<EulaDialogFragment>> = listOf(
        EulaDialogFragment::class.java to { EulaDialogFragment(eulaDialogViewModelFactory) }
    )
}

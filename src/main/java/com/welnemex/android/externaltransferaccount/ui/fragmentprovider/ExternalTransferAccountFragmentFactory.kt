/*
 * Maps each of this feature's five Fragment classes to a lambda that builds a new instance and
 * passes it the matching constructor parameter. Each parameter is itself a function that returns a
 * ViewModel factory. The constructor only captures these functions inside the lambdas and never
 * calls them, so no ViewModel factory is created here; each Fragment gets the function and decides
 * when to call it. The pairs are exposed as FeatureFragmentFactory's classToFragmentPairs.
 */
package com.welnemex.android.externaltransferaccount.ui.fragmentprovider

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountListFragment
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel

/**
 * Provides this feature's Fragments, each created with the provider of its ViewModel factory.
 */
class ExternalTransferAccountFragmentFactory(
    createExternalTransferViewModelFactory: () -> CreateExternalTransferAccountViewModel.Factory,
    createExternalTransferSuccessViewModelFactory: () -> CreateExternalTransferAccountSuccessViewModel.Factory,
    externalTransferAccountListViewModelFactory: () -> ExternalTransferAccountListViewModel.Factory,
    externalTransferAccountDetailsViewModelFactory: () -> ExternalTransferAccountDetailsViewModel.Factory,
    externalTransferAccountDetailsSuccessModelFactory: () -> ExternalTransferAccountDetailsSuccessViewModel.Factory
) : FeatureFragmentFactory {

    /**
     * Each `Class to { ... }` entry is a Kotlin Pair of a Fragment class and a builder lambda. The
     * lambda builds a new Fragment each time it is run, so instances are never shared between
     * calls.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        CreateExternalTransferAccountFragment::class.java to {
            // These Fragments take a constructor argument, so Android's default no-argument
            // instantiation cannot build them; this lambda is what supplies the argument.
            CreateExternalTransferAccountFragment(
                createExternalTransferViewModelFactory
            )
        },
        CreateExternalTransferAccountSuccessFragment::class.java to {
            CreateExternalTransferAccountSuccessFragment(
                createExternalTransferSuccessViewModelFactory
            )
        },
        ExternalTransferAccountListFragment::class.java to {
            ExternalTransferAccountListFragment(
                externalTransferAccountListViewModelFactory
            )
        },
        ExternalTransferAccountDetailsFragment::class.java to {
            ExternalTransferAccountDetailsFragment(
                externalTransferAccountDetailsViewModelFactory
            )
        },
        ExternalTransferAccountDetailsSuccessFragment::class.java to {
            // Each constructor parameter feeds exactly one entry, so the order of entries has no
            // effect on which function reaches which Fragment.
            ExternalTransferAccountDetailsSuccessFragment(
                externalTransferAccountDetailsSuccessModelFactory
            )
        }
    )
}

/*
 * Maps each ach fragment class to a lambda that builds a fresh instance for the shared fragment
 * factory mechanism, and only the list fragment takes a dependency, pulled from the supplied
 * provider.
 */
package com.welnemex.android.ach.view

import com.welnemex.android.ach.presentation.AchListViewModelFactory
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Providing some Class Instance to Fragment mappings
 * for the ach module
 */
class AchFragmentFactory(
    achListViewModelFactory: () -> AchListViewModelFactory
) : FeatureFragmentFactory {

    /**
     * These are lambdas, so achListViewModelFactory is called only when the AchListFragment entry
     * is invoked, not when this list is built.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        AchListFragment::class.java to { AchListFragment(achListViewModelFactory()) },
        AchDualPaneFragment::class.java to { AchDualPaneFragment() },
        ActiveAchBatchDetailsFragment::class.java to { ActiveAchBatchDetailsFragment() },
        HistoricalAchBatchDetailsFragment::class.java to { HistoricalAchBatchDetailsFragment() },
        EmptyAchBatchDetailsFragment::class.java to { EmptyAchBatchDetailsFragment() }
    )
}

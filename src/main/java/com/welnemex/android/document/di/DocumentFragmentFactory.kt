/*
 * Tells the shared fragment factory how to build the four document screens: routing, disclosure,
 * enrollment and list. Each entry pairs a fragment class with a lambda that builds that fragment
 * and gives it the matching view-model factory provider. The providers stay wrapped as () ->
 * Factory functions and are never invoked here. Creating a factory is therefore left to whatever
 * receives it. Adding a screen means adding a constructor provider and one more entry to the list.
 */
package com.welnemex.android.document.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel
import com.welnemex.android.document.presentation.DocumentListViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import com.welnemex.android.document.view.DocumentDisclosureFragment
import com.welnemex.android.document.view.DocumentEnrollmentFragment
import com.welnemex.android.document.view.DocumentListFragment
import com.welnemex.android.document.view.DocumentRoutingFragment

/**
 * The internal constructor limits creation to this module, so outside code receives a ready
 * instance rather than wiring the providers itself.
 */
class DocumentFragmentFactory internal constructor(
    routingViewModelFactory: () -> DocumentRoutingViewModel.Factory,
    enrollmentViewModelFactory: () -> DocumentEnrollmentViewModel.Factory,
    disclosureViewModelFactory: () -> DocumentDisclosureViewModel.Factory,
    documentListViewModelFactory: () -> DocumentListViewModel.Factory,
) : FeatureFragmentFactory {
    /**
     * The list is built once at construction, but no fragment is created here; each fragment is
     * made only when its entry's lambda is invoked.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        to<DocumentRoutingFragment>(
            DocumentRoutingFragment::class.java
        ) {
            DocumentRoutingFragment(routingViewModelFactory)
        },
        to<DocumentDisclosureFragment>(DocumentDisclosureFragment::class.java) {
            DocumentDisclosureFragment(disclosureViewModelFactory)
        },
        to<DocumentEnrollmentFragment>(DocumentEnrollmentFragment::class.java) {
            DocumentEnrollmentFragment(enrollmentViewModelFactory)
        },
        to<DocumentListFragment>(DocumentListFragment::class.java) {
            DocumentListFragment(documentListViewModelFactory)
        },
    )
}

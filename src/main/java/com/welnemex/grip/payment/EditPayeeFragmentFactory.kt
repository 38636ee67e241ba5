/*
 * Tells a fragment factory how to build an EditPayeeFragment, handing it the shared bus and a
 * freshly made view-model factory.
 */
package com.welnemex.grip.payment

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.utils.GripBus

class EditPayeeFragmentFactory(
        private val bus: GripBus,
        private val viewModelFactory: () -> EditPayeeViewModel.Factory) : FeatureFragmentFactory {
    /**
     * The getter builds a new list on each read, and viewModelFactory() runs each time a fragment
     * is created rather than once.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
                EditPayeeFragment::class.java to { EditPayeeFragment(bus, viewModelFactory()) }
        )
}

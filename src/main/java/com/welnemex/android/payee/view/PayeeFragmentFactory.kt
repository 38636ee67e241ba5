/*
 * Gives the shared fragment factory a constructor for each payee fragment class, so fragments that
 * need a view-model factory can be built with constructor arguments.
 */
package com.welnemex.android.payee.view

import com.welnemex.android.common.ui.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.payee.view.typeselection.PayeeCreationTypeSelectionFragment

/**
 * The view-model factories are passed as functions and called only when a fragment is built, so
 * each new fragment gets a factory fetched at that moment.
 */
class PayeeFragmentFactory(
    private val payeeInfoViewModelFactory: () -> PayeeCreationPayeeInfoViewModel.Factory,
    private val payeeSelectionViewModelFactory: () -> PayeeCreationTypeSelectionViewModel.Factory
) : FeatureFragmentFactory {
    /**
     * This is a getter, so each read builds a new list; the dialog takes no arguments.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> get() = listOf(
        PayeeCreationPayeeInfoFragment::class.java to { PayeeCreationPayeeInfoFragment(payeeInfoViewModelFactory()) },
        PayeeCreationTypeSelectionFragment::class.java to { PayeeCreationTypeSelectionFragment(payeeSelectionViewModelFactory()) },
        CheckInfoGraphicDialogFragment::class.java to { CheckInfoGraphicDialogFragment() }
    )
}

/*
 * Supplies a builder for the one dialog this feature uses, in the same class-to-lambda form as the
 * feature's Fragment factory.
 */
package com.welnemex.android.externaltransferaccount.ui.fragmentprovider

import com.welnemex.android.common.ui.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Provides the DialogFragments used by this feature.
 */
class ExternalTransferAccountsDialogFragmentFactory: FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        CheckInfoGraphicDialogFragment::class.java to {
            // Built with no arguments, so it needs no injected ViewModel factory.
            CheckInfoGraphicDialogFragment()
        }
    )
}

package com.welnemex.android.externaltransferaccount.ui.fragmentprovider

import com.welnemex.android.common.ui.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Provides the DialogFragments used by this feature.
 */
internal class ExternalTransferAccountsDialogFragmentFactory: FeatureFragmentFactory {
    private val classToFragmentPairs = listOf(
        to(CheckInfoGraphicDialogFragment::class.java) {
            // The dialog takes no arguments, so each call yields a fresh default instance.
            CheckInfoGraphicDialogFragment()
        }
    )

    override fun getClassToFragmentPairs() = classToFragmentPairs
}

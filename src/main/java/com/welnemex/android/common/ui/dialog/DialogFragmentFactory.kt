/*
 * Pairs the ViewStateConfirmationDialogFragment class with a lambda that builds a new instance,
 * exposed through classToFragmentPairs to meet the FeatureFragmentFactory contract.
 */
package com.welnemex.android.common.ui.dialog

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

class DialogFragmentFactory : FeatureFragmentFactory {
  override val classToFragmentPairs = listOf<ClassToFragmentProvider<ViewStateConfirmationDialogFragment>>(
    ViewStateConfirmationDialogFragment::class.java to {
      ViewStateConfirmationDialogFragment()
    }
  )
}

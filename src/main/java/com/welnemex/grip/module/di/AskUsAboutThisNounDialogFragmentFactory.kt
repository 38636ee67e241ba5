/*
 * Maps AskUsAboutThisNounDialogFragment's class to a lambda that builds it, which lets a feature
 * fragment factory construct the dialog with its ViewModel factory supplier.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.conversations.noun.AskUsAboutThisNounDialogFragment
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory

class AskUsAboutThisNounDialogFragmentFactory(
    askUsAboutThisNounViewModelFactory: () -> AskUsAboutThisNounViewModelFactory,
): FeatureFragmentFactory {

    override val classToFragmentPairs: List<ClassToFragmentProvider<AskUsAboutThisNounDialogFragment>> = listOf(
        AskUsAboutThisNounDialogFragment::class.java to {
            // The supplier is passed in without being called, so no ViewModel factory is built
            // when the fragment is constructed here.
            AskUsAboutThisNounDialogFragment(askUsAboutThisNounViewModelFactory)
        }
    )
}

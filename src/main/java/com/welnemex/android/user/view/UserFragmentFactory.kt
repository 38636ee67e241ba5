/*
 * Registers how to build this feature's two fragments, each of which needs constructor
 * dependencies.
 */
package com.welnemex.android.user.view

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.presentation.EditPreferredNameViewModel

class UserFragmentFactory(
    userProfileUtil: UserProfileUtil,
    switchUserBottomSheetViewModelFactory: () -> SwitchUserBottomSheetViewModel.Factory,
    editPreferredNameViewModelFactory: () -> EditPreferredNameViewModel.Factory
) : FeatureFragmentFactory {
    /**
     * Each entry pairs a fragment class with a lambda that builds a new instance. The view model
     * factory suppliers are passed along unevaluated, so the switch-user sheet calls its supplier
     * only when its view model is first created.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<out Fragment>> = listOf(
        SwitchUserBottomSheetDialogFragment::class.java to {
            SwitchUserBottomSheetDialogFragment(
                userProfileUtil,
                switchUserBottomSheetViewModelFactory
            )
        },
        EditPreferredNameFragment::class.java to {
            EditPreferredNameFragment(
                editPreferredNameViewModelFactory
            )
        },
    )
}

/*
 * Tells the fragment factory machinery how to build the three developer options fragments, each of
 * which takes constructor arguments. Every pair links a fragment class to a lambda that creates a
 * new instance from the view model factories or theme services held by this class. The getter
 * builds a fresh list on every read, and a lambda runs only when it is called, so no fragment is
 * built until one is requested.
 */
package com.welnemex.android.developeroptions

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel
import com.welnemex.android.developeroptions.view.DeveloperInstitutionConfigurationFragment
import com.welnemex.android.developeroptions.view.DeveloperInstitutionThemeFragment
import com.welnemex.android.developeroptions.view.DeveloperOptionsFragment

class DeveloperOptionsFragmentFactory(
    private val developerOptionsViewModelFactory: DeveloperOptionsViewModel.Factory,
    private val institutionConfigurationViewModelFactory: DeveloperInstitutionConfigurationViewModel.Factory,
    private val appThemeManager: AppThemeManager,
    private val themesProvider: InstitutionThemesProvider,
) : FeatureFragmentFactory {

    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
            DeveloperOptionsFragment::class.java to {
                DeveloperOptionsFragment(developerOptionsViewModelFactory)
            },
            DeveloperInstitutionThemeFragment::class.java to {
                // The theme screen receives the theme manager and provider directly rather than a
                // view model factory.
                DeveloperInstitutionThemeFragment(appThemeManager, themesProvider)
            },
            DeveloperInstitutionConfigurationFragment::class.java to {
                DeveloperInstitutionConfigurationFragment(institutionConfigurationViewModelFactory)
            }
        )
}

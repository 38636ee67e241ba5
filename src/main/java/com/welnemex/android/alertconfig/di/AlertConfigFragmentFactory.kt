/*
 * Registers five alert-configuration fragments with a feature fragment factory, pairing each
 * fragment class with a lambda that builds it. The view-model factories arrive as suppliers, and
 * each supplier is called inside its lambda. So no view-model factory is requested until that
 * fragment is built, and the supplier runs again on every build. Only the categories list fragment
 * also receives the icon resolver.
 */
package com.welnemex.android.alertconfig.di

import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertsListFragment
import com.welnemex.android.alertconfig.useralerts.UserAlertsListViewModel
import com.welnemex.android.alertconfig.view.AccountAlertCategoriesListFragment
import com.welnemex.android.alertconfig.view.AccountAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.view.AccountAlertsListFragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.common.ui.icons.IconResolver

/**
 * The constructor is internal, so only code in the same module can create this factory.
 */
class AlertConfigFragmentFactory internal constructor(
    iconResolver: IconResolver,
    accountAlertCategoriesListViewModelFactory: () -> AccountAlertCategoriesListViewModel.Factory,
    accountAlertsListViewModelFactory: () -> AccountAlertsListViewModel.Factory,
    accountAlertTypeSettingsViewModelFactory: () -> AccountAlertTypeSettingsViewModel.Factory,
    userAlertsListViewViewModelFactory: () -> UserAlertsListViewModel.Factory,
    userAlertTypeSettingsViewModelFactory: () -> UserAlertTypeSettingsViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * Each entry uses Kotlin's `to` to pair a fragment Class with its builder lambda. The list
     * itself is built once, when the factory is constructed.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        AccountAlertCategoriesListFragment::class.java to {
            // Of the five fragments, only this one takes the icon resolver in addition to its
            // view-model factory.
            AccountAlertCategoriesListFragment(
                accountAlertCategoriesListViewModelFactory(),
                iconResolver,
            )
        },
        AccountAlertsListFragment::class.java to {
            AccountAlertsListFragment(
                accountAlertsListViewModelFactory(),
            )
        },
        AccountAlertTypeSettingsFragment::class.java to {
            AccountAlertTypeSettingsFragment(
                accountAlertTypeSettingsViewModelFactory(),
            )
        },
        UserAlertsListFragment::class.java to {
            UserAlertsListFragment(
                userAlertsListViewViewModelFactory(),
            )
        },
        UserAlertTypeSettingsFragment::class.java to {
            UserAlertTypeSettingsFragment(
                userAlertTypeSettingsViewModelFactory(),
            )
        },
    )
}

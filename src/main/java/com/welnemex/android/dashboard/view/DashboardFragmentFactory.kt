/*
 * Supplies, for each dashboard fragment class, a lambda that builds that fragment with its
 * dependencies passed through the constructor. The class receives every dependency once and the
 * lambdas capture them, so every fragment built later gets the same shared instances. View-model
 * factories arrive as lambdas and are forwarded without being called, so each fragment decides
 * when its factory is obtained. The list is built once per factory instance, while each lambda
 * makes a new fragment every time it is invoked.
 */
package com.welnemex.android.dashboard.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.UserProfileUtil

/**
 * Parameters are plain constructor parameters rather than properties, so they live on only inside
 * the provider lambdas that capture them.
 */
class DashboardFragmentFactory(
    userProfileUtil: UserProfileUtil,
    syncUtil: SyncUtil,
    iconResolver: IconResolver,
    dashboardViewModelFactory: () -> DashboardViewModelFactory,
    accountMenuViewModelFactory: () -> AccountMenuViewModelFactory,
    cardManagementCardMenuViewModelFactory: () -> CardManagementCardMenuViewModelFactory,
    messageCardMenuViewModelFactory: () -> MessageCardMenuViewModelFactory,
    organizeDashboardViewModelFactory: () -> ViewModelProvider.Factory,
    pluginCardActionViewModelFactory: () -> PluginCardActionViewModelFactory,
    darkModeDetector: () -> Boolean,
    adNavigator: AdNavigator,
    deepLinkNavigator: DeepLinkNavigator,
    developerOptionsManager: DeveloperOptionsManager,
) : FeatureFragmentFactory {

    /**
     * Each entry pairs a fragment class with a builder through the `to` infix, and the explicit
     * type argument lets entries for different fragment types share one list.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf<ClassToFragmentProvider<*>>(
            DashboardFragment::class.java to {
                // The dashboard gets the widest set of dependencies. darkModeDetector is passed as
                // a lambda, so the fragment can query the current theme whenever it needs it
                // rather than getting a value fixed at construction.
                DashboardFragment(
                    viewModelFactory = dashboardViewModelFactory,
                    syncUtil = syncUtil,
                    userProfileUtil = userProfileUtil,
                    darkModeDetector = darkModeDetector,
                    adNavigator = adNavigator,
                    deepLinkNavigator = deepLinkNavigator,
                    developerOptionsManager = developerOptionsManager,
                )
            },
            AccountMenuDialogFragment::class.java to {
                AccountMenuDialogFragment(
                    viewModelFactory = accountMenuViewModelFactory,
                )
            },
            CardManagementCardMenuDialogFragment::class.java to {
                CardManagementCardMenuDialogFragment(
                    viewModelFactory = cardManagementCardMenuViewModelFactory,
                )
            },
            MessageCardMenuDialogFragment::class.java to {
                MessageCardMenuDialogFragment(
                    viewModelFactory = messageCardMenuViewModelFactory,
                )
            },
            PaymentCardMenuDialogFragment::class.java to {
                // These card-menu dialogs take no constructor arguments but are still registered,
                // so the factory also has an entry for them.
                PaymentCardMenuDialogFragment()
            },
            RemoteDepositCardMenuDialogFragment::class.java to {
                RemoteDepositCardMenuDialogFragment()
            },
            TransactionCardMenuDialogFragment::class.java to {
                TransactionCardMenuDialogFragment()
            },
            TransferCardMenuDialogFragment::class.java to {
                TransferCardMenuDialogFragment()
            },
            AggregationTransferCardMenuDialogFragment::class.java to {
                AggregationTransferCardMenuDialogFragment()
            },
            PluginFrameworkCardMenuDialogFragment::class.java to {
                // The same iconResolver instance is shared with AddCardDialogFragment.
                PluginFrameworkCardMenuDialogFragment(
                    iconResolver = iconResolver,
                )
            },
            PluginCardActionFragment::class.java to {
                // Shares darkModeDetector and deepLinkNavigator with DashboardFragment, so both
                // fragments see the same theme check and navigation target.
                PluginCardActionFragment(
                    viewModelFactory = pluginCardActionViewModelFactory,
                    darkModeDetector = darkModeDetector,
                    deepLinkNavigator = deepLinkNavigator,
                )
            },
            OrganizeDashboardFragment::class.java to {
                // Receives the generic ViewModelProvider.Factory supplier, not a
                // dashboard-specific factory type.
                OrganizeDashboardFragment(
                    viewModelFactory = organizeDashboardViewModelFactory,
                )
            },
            AddCardDialogFragment::class.java to {
                // Uses the same organizeDashboardViewModelFactory supplier as
                // OrganizeDashboardFragment. If that supplier returns the same factory each time,
                // both fragments build their view models from one factory.
                AddCardDialogFragment(
                    viewModelFactory = organizeDashboardViewModelFactory,
                    iconResolver = iconResolver,
                )
            },
        )
}

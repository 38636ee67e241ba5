/*
 * Builds the account screens on request by pairing each fragment class with a lambda that
 * constructs it, exposed through the FeatureFragmentFactory list. Each view-model factory arrives
 * as a zero-argument function and is only called inside its fragment's lambda. So the factory is
 * obtained when that lambda runs, not when this class is created. EmptyAccountDetailsFragment
 * takes no factory and is constructed bare.
 */
package com.welnemex.android.account.view

import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Names the supplier type for the dual-pane view-model factory, which is used as the constructor's
 * last parameter.
 */
typealias AccountDualPaneFragmentProvider =  (() -> AccountDualPaneViewModelFactory)

class AccountFragmentFactory(
  accountListViewModelFactory: () -> AccountListViewModel.Factory,
  accountDetailsViewModelFactory: () -> AccountDetailsViewModelFactory,
  accountRewardsViewModelFactory: () -> AccountRewardsViewModel.Factory,
  accountSettingsViewModelFactory: () -> AccountSettingsViewModelFactory,
  accountBalancesViewModelFactory: () -> AccountBalancesInformationViewModelFactory,
  accountReorderViewModelFactory: () -> AccountReorderViewModel.Factory,
  accountDualPaneViewModelFactory: AccountDualPaneFragmentProvider
) : FeatureFragmentFactory {
  // Each entry must pair a class with a lambda that constructs that same class.
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
    to(AccountListFragment::class.java) {
      // The supplier is called again on every run of this lambda, so each fragment gets whatever
      // factory it returns at that moment.
      AccountListFragment(accountListViewModelFactory())
    },
    to(AccountDetailsFragment::class.java) {
      AccountDetailsFragment(accountDetailsViewModelFactory())
    },
    to(AccountRewardsFragment::class.java) {
      AccountRewardsFragment(accountRewardsViewModelFactory())
    },
    to(AccountSettingsFragment::class.java) {
      AccountSettingsFragment(accountSettingsViewModelFactory())
    },
    to(AccountReorderFragment::class.java) {
      AccountReorderFragment(accountReorderViewModelFactory())
    },
    to(AccountDualPaneFragment::class.java) {
      AccountDualPaneFragment(accountDualPaneViewModelFactory())
    },
    to(AccountBalancesInformationDialogFragment::class.java) {
      AccountBalancesInformationDialogFragment(accountBalancesViewModelFactory())
    },
    to(EmptyAccountDetailsFragment::class.java) { EmptyAccountDetailsFragment() }
  )
}

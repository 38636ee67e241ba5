/*
 * Supplies AccountFragmentFactory by handing seven view-model-factory providers to
 * AccountDi.fragmentFactory. Unlike the other AccountDi factories here, get() does not resolve the
 * providers; it passes the Provider objects themselves. The module therefore receives handles it
 * can call later, when and as often as it chooses. The static fragmentFactory method makes the
 * module call and the null check, while create or the constructor only stores the module and
 * providers. Each get() call asks the module for a new result, since nothing is cached in this
 * class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_FragmentFactoryFactory implements Factory<AccountFragmentFactory> {
  /**
   * Module whose fragmentFactory method receives the providers; the same instance serves every
   * get().
   */
  private final AccountDi module;

  /**
   * Provider handles are kept as they are and their get() is never called in this class, so no
   * view model factory is built when this factory is constructed or when get() runs.
   */
  private final Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

  private final Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;

  private final Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;

  private final Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

  private final Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider;

  private final Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;

  /**
   * Last of the seven providers; the static method forwards all of them positionally, so the field
   * and parameter order must match AccountDi.fragmentFactory.
   */
  private final Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

  public AccountDi_FragmentFactoryFactory(AccountDi module,
      Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider,
      Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider,
      Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider,
      Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider,
      Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider) {
    this.module = module;
    this.accountListViewModelFactoryProvider = accountListViewModelFactoryProvider;
    this.accountDetailsViewModelFactoryProvider = accountDetailsViewModelFactoryProvider;
    this.accountRewardsViewModelFactoryProvider = accountRewardsViewModelFactoryProvider;
    this.accountSettingsViewModelFactoryProvider = accountSettingsViewModelFactoryProvider;
    this.accountBalancesViewModelFactoryProvider = accountBalancesViewModelFactoryProvider;
    this.accountReorderViewModelFactoryProvider = accountReorderViewModelFactoryProvider;
    this.accountDualPaneViewModelFactoryProvider = accountDualPaneViewModelFactoryProvider;
  }

  @Override
  public AccountFragmentFactory get() {
    // Passes providers rather than instances: resolving here would build all seven view model
    // factories on every get() call, whereas passing handles leaves it to the module to decide
    // when each one is built.
    return fragmentFactory(module, accountListViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider);
  }

  public static AccountDi_FragmentFactoryFactory create(AccountDi module,
      Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider,
      Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider,
      Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider,
      Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider,
      Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider) {
    // Wraps the module and the seven providers in a new factory without calling any of them.
    return new AccountDi_FragmentFactoryFactory(module, accountListViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider);
  }

  public static AccountFragmentFactory fragmentFactory(AccountDi instance,
      Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider,
      Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider,
      Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider,
      Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider,
      Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider) {
    // Static form that takes the providers directly; checkNotNullFromProvides throws
    // NullPointerException when the module returns null and otherwise returns the same object.
    // Because providers rather than values go in, a provider failure shows up only when the module
    // or the fragment factory later calls it, not here.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(accountListViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider));
  }
}

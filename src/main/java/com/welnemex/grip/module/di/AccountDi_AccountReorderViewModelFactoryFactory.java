/*
 * Supplies AccountReorderViewModel.Factory to the Dagger graph from the AccountDi module, built
 * from the list-state use case, the AccountListReorderUseCase and the DispatcherProvider. The
 * module and three providers are stored at construction. get resolves them in that order and
 * routes the instances through the static accountReorderViewModelFactory method, which delegates
 * to the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountReorderViewModelFactoryFactory implements Factory<AccountReorderViewModel.Factory> {
  private final AccountDi module;

  private final Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

  private final Provider<AccountListReorderUseCase> reorderAccountsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores references only. The use-case providers are not invoked until get, so building this
   * factory constructs no use case.
   */
  public AccountDi_AccountReorderViewModelFactoryFactory(AccountDi module,
      Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider,
      Provider<AccountListReorderUseCase> reorderAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountListUseCaseProvider = accountListUseCaseProvider;
    this.reorderAccountsUseCaseProvider = reorderAccountsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountReorderViewModel.Factory get() {
    // All three providers are resolved on every call, and the module runs again each time; nothing
    // is kept here.
    return accountReorderViewModelFactory(module, accountListUseCaseProvider.get(), reorderAccountsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountReorderViewModelFactoryFactory create(AccountDi module,
      Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider,
      Provider<AccountListReorderUseCase> reorderAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountReorderViewModelFactoryFactory(module, accountListUseCaseProvider, reorderAccountsUseCaseProvider, dispatchersProvider);
  }

  public static AccountReorderViewModel.Factory accountReorderViewModelFactory(AccountDi instance,
      ObservingAccountListModelStateUseCase accountListUseCase,
      AccountListReorderUseCase reorderAccountsUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.accountReorderViewModelFactory(accountListUseCase, reorderAccountsUseCase, dispatchers));
  }
}

/*
 * Supplies the nested AccountListViewModel.Factory type to the Dagger graph from the AccountDi
 * module's accountListViewModelFactory method. Its inputs are the account and institution local
 * data sources, the SyncStatusModel and the DispatcherProvider. The module and the four providers
 * are stored at construction. get resolves them and routes the instances through the static
 * accountListViewModelFactory method, which delegates to the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountListViewModelFactoryFactory implements Factory<AccountListViewModel.Factory> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the module and four providers; none is invoked or null-checked until get.
   */
  public AccountDi_AccountListViewModelFactoryFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountListViewModel.Factory get() {
    // Resolves the four providers left to right once per call and calls the module each time.
    // Whether repeated calls yield distinct objects depends on the module and providers, since
    // nothing is kept here.
    return accountListViewModelFactory(module, accountLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get(), syncStatusModelProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountListViewModelFactoryFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountListViewModelFactoryFactory(module, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, dispatchersProvider);
  }

  public static AccountListViewModel.Factory accountListViewModelFactory(AccountDi instance,
      AccountLocalDataSource accountLocalDataSource,
      InstitutionLocalDataSource institutionLocalDataSource, SyncStatusModel syncStatusModel,
      DispatcherProvider dispatchers) {
    // Passes the module result through checkNotNullFromProvides, which throws a
    // NullPointerException for null. The static form lets a caller supply ready instances without
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.accountListViewModelFactory(accountLocalDataSource, institutionLocalDataSource, syncStatusModel, dispatchers));
  }
}

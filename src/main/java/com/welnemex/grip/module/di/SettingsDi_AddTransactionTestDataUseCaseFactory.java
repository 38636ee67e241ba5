/*
 * Supplies an AddTransactionTestDataUseCase by resolving an AccountLocalDataSource, a
 * TransactionDao and a DispatcherProvider and handing them to
 * SettingsDi.addTransactionTestDataUseCase. get() resolves the three providers in that order and
 * routes through the static method, which rejects a null result. Nothing is cached here, so each
 * get() resolves the providers again and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_AddTransactionTestDataUseCaseFactory implements Factory<AddTransactionTestDataUseCase> {
  private final SettingsDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_AddTransactionTestDataUseCaseFactory(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddTransactionTestDataUseCase get() {
    // The account data source is resolved first and the dispatcher last. A failure in an earlier
    // provider stops both the later ones and the module call.
    return addTransactionTestDataUseCase(module, accountLocalDataSourceProvider.get(), transactionDaoProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_AddTransactionTestDataUseCaseFactory create(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_AddTransactionTestDataUseCaseFactory(module, accountLocalDataSourceProvider, transactionDaoProvider, dispatchersProvider);
  }

  /**
   * Can be called directly with ready instances; the module's return is still checked, and a null
   * becomes a NullPointerException.
   */
  public static AddTransactionTestDataUseCase addTransactionTestDataUseCase(SettingsDi module,
      AccountLocalDataSource accountLocalDataSource, TransactionDao transactionDao,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(module.addTransactionTestDataUseCase(accountLocalDataSource, transactionDao, dispatchers));
  }
}

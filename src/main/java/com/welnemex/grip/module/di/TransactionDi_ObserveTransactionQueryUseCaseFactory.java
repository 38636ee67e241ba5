/*
 * Supplies ObserveTransactionQueryUseCase to Dagger by resolving an AccountLocalDataSource, a
 * TransactionDao and a SchedulerProvider and passing them to
 * TransactionDi.observeTransactionQueryUseCase. Unlike the view-state factories, it depends
 * directly on persistence types and a scheduler rather than on other use cases. get() goes through
 * the static helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionQueryUseCaseFactory implements Factory<ObserveTransactionQueryUseCase> {
  private final TransactionDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  /**
   * Despite its name, this field is a javax Provider that wraps the app's SchedulerProvider type,
   * and calling get() on it yields the SchedulerProvider object itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionDi_ObserveTransactionQueryUseCaseFactory(TransactionDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveTransactionQueryUseCase get() {
    // All three providers are resolved on each call, in the module method's parameter order.
    return observeTransactionQueryUseCase(module, accountLocalDataSourceProvider.get(), transactionDaoProvider.get(), schedulerProvider.get());
  }

  public static TransactionDi_ObserveTransactionQueryUseCaseFactory create(TransactionDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionDi_ObserveTransactionQueryUseCaseFactory(module, accountLocalDataSourceProvider, transactionDaoProvider, schedulerProvider);
  }

  public static ObserveTransactionQueryUseCase observeTransactionQueryUseCase(TransactionDi instance,
      AccountLocalDataSource accountLocalDataSource, TransactionDao transactionDao,
      SchedulerProvider schedulerProvider) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionQueryUseCase(accountLocalDataSource, transactionDao, schedulerProvider));
  }
}

/*
 * Builds an ObserveNounTransactionQueryUseCase from the account local data source, the
 * TransactionDao and a SchedulerProvider, with TransactionDi doing the construction. The factory
 * holds only providers and resolves them on each get(). It passes the results to the static
 * helper, which requires a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.conversations.noun.transaction.ObserveNounTransactionQueryUseCase;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveNounTransactionQueryUseCaseFactory implements Factory<ObserveNounTransactionQueryUseCase> {
  private final TransactionDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix. It is still a Provider that wraps a
   * SchedulerProvider, and get() unwraps it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionDi_ObserveNounTransactionQueryUseCaseFactory(TransactionDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveNounTransactionQueryUseCase get() {
    // Nothing is cached: every call resolves all three providers and invokes the module method
    // afresh.
    return observeNounTransactionQueryUseCase(module, accountLocalDataSourceProvider.get(), transactionDaoProvider.get(), schedulerProvider.get());
  }

  public static TransactionDi_ObserveNounTransactionQueryUseCaseFactory create(TransactionDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionDi_ObserveNounTransactionQueryUseCaseFactory(module, accountLocalDataSourceProvider, transactionDaoProvider, schedulerProvider);
  }

  public static ObserveNounTransactionQueryUseCase observeNounTransactionQueryUseCase(
      TransactionDi instance, AccountLocalDataSource accountLocalDataSource,
      TransactionDao transactionDao, SchedulerProvider schedulerProvider) {
    // The module's return value goes through checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.observeNounTransactionQueryUseCase(accountLocalDataSource, transactionDao, schedulerProvider));
  }
}

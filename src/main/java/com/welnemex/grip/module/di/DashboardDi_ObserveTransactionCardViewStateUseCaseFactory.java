/*
 * Builds an ObserveTransactionCardViewStateUseCase. It takes an AccountLocalDataSource, a
 * TransactionDao and a SchedulerProvider from their providers and passes them to
 * DashboardDi.observeTransactionCardViewStateUseCase. Each get resolves all three again. The
 * static method accepts resolved objects and throws NullPointerException on a null result from the
 * module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveTransactionCardViewStateUseCaseFactory implements Factory<ObserveTransactionCardViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * As in the payment factory, a DAO rather than a data source is injected here and passed through
   * unchanged.
   */
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObserveTransactionCardViewStateUseCaseFactory(DashboardDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveTransactionCardViewStateUseCase get() {
    // The providers are called in the module's parameter order (accounts, transactions,
    // schedulers), once each per call, so this factory stores no built use case.
    return observeTransactionCardViewStateUseCase(module, accountLocalDataSourceProvider.get(), transactionDaoProvider.get(), schedulersProvider.get());
  }

  public static DashboardDi_ObserveTransactionCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObserveTransactionCardViewStateUseCaseFactory(module, accountLocalDataSourceProvider, transactionDaoProvider, schedulersProvider);
  }

  public static ObserveTransactionCardViewStateUseCase observeTransactionCardViewStateUseCase(
      DashboardDi instance, AccountLocalDataSource accountLocalDataSource,
      TransactionDao transactionDao, SchedulerProvider schedulers) {
    // Returns the module's object when it is non-null; a null ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionCardViewStateUseCase(accountLocalDataSource, transactionDao, schedulers));
  }
}

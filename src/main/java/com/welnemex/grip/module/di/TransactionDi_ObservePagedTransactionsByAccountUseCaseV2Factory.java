/*
 * Supplies ObservePagedTransactionsByAccountUseCaseV2 from a TransactionDao and a
 * SchedulerProvider, the same inputs the ObservePagedTransactionsByAccountUseCase factory takes.
 * It calls the module's separate V2 method instead. get() resolves both providers and forwards
 * them to the static helper, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCaseV2;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory implements Factory<ObservePagedTransactionsByAccountUseCaseV2> {
  private final TransactionDi module;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObservePagedTransactionsByAccountUseCaseV2 get() {
    // The DAO provider is resolved before the scheduler provider. Each call goes to the module
    // again, with no cached result.
    return observePagedTransactionsByAccountUseCaseV2(module, transactionDaoProvider.get(), schedulersProvider.get());
  }

  public static TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory create(
      TransactionDi module, Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    // Does nothing beyond calling the constructor with the same module and providers.
    return new TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory(module, transactionDaoProvider, schedulersProvider);
  }

  public static ObservePagedTransactionsByAccountUseCaseV2 observePagedTransactionsByAccountUseCaseV2(
      TransactionDi instance, TransactionDao transactionDao,
      SchedulerProvider schedulers) {
    // A null from observePagedTransactionsByAccountUseCaseV2 becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.observePagedTransactionsByAccountUseCaseV2(transactionDao, schedulers));
  }
}

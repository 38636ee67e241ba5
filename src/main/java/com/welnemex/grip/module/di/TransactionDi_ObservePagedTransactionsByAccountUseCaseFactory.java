/*
 * Creates an ObservePagedTransactionsByAccountUseCase from a TransactionDao and a
 * SchedulerProvider through the TransactionDi module. get() resolves the two providers, DAO first,
 * and feeds them to the static helper. create() only wraps the constructor.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory implements Factory<ObservePagedTransactionsByAccountUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * The two providers are stored as given and not checked, so a null provider only fails later,
   * inside get().
   */
  public TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObservePagedTransactionsByAccountUseCase get() {
    // Nothing is kept between calls, so each get() runs the module method once more.
    return observePagedTransactionsByAccountUseCase(module, transactionDaoProvider.get(), schedulersProvider.get());
  }

  public static TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory create(
      TransactionDi module, Provider<TransactionDao> transactionDaoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory(module, transactionDaoProvider, schedulersProvider);
  }

  public static ObservePagedTransactionsByAccountUseCase observePagedTransactionsByAccountUseCase(
      TransactionDi instance, TransactionDao transactionDao,
      SchedulerProvider schedulers) {
    // Throws NullPointerException if the module returns null, so a use case returned here is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.observePagedTransactionsByAccountUseCase(transactionDao, schedulers));
  }
}

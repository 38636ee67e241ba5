/*
 * Produces a GetTransactionNotesUseCase from a TransactionDao and a DispatcherProvider by
 * delegating to TransactionDi. create() and the constructor are equivalent ways to get the
 * factory. get() resolves both providers and forwards them to the static method, which can also be
 * called directly with objects already in hand.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetTransactionNotesUseCaseFactory implements Factory<GetTransactionNotesUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_GetTransactionNotesUseCaseFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetTransactionNotesUseCase get() {
    // Each call resolves both providers again and asks the module again. Whether the same use case
    // comes back depends on those providers and the module, not on this class.
    return getTransactionNotesUseCase(module, transactionDaoProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_GetTransactionNotesUseCaseFactory create(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_GetTransactionNotesUseCaseFactory(module, transactionDaoProvider, dispatchersProvider);
  }

  public static GetTransactionNotesUseCase getTransactionNotesUseCase(TransactionDi instance,
      TransactionDao transactionDao, DispatcherProvider dispatchers) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getTransactionNotesUseCase(transactionDao, dispatchers));
  }
}

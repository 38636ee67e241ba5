/*
 * Builds AccountTransactionBoundaryCallback.Factory objects for Dagger. A component makes this
 * class through create and then calls get. get resolves a SyncMoreTransactionsUseCase and a
 * DispatcherProvider and passes them, by way of the static method, to
 * TransactionDi.accountTransactionBoundaryCallbackFactory. Nothing is kept between calls, so each
 * get runs the module method again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory implements Factory<AccountTransactionBoundaryCallback.Factory> {
  /**
   * The module whose accountTransactionBoundaryCallbackFactory method does the real construction;
   * every get call goes through this one instance.
   */
  private final TransactionDi module;

  private final Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory(TransactionDi module,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.syncMoreTransactionsUseCaseProvider = syncMoreTransactionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountTransactionBoundaryCallback.Factory get() {
    // Java evaluates arguments left to right, so the use case provider is asked before the
    // dispatcher provider, and an exception from the first means the second is never asked.
    return accountTransactionBoundaryCallbackFactory(module, syncMoreTransactionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory create(
      TransactionDi module,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory(module, syncMoreTransactionsUseCaseProvider, dispatchersProvider);
  }

  public static AccountTransactionBoundaryCallback.Factory accountTransactionBoundaryCallbackFactory(
      TransactionDi instance, SyncMoreTransactionsUseCase syncMoreTransactionsUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null; any
    // other result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.accountTransactionBoundaryCallbackFactory(syncMoreTransactionsUseCase, dispatchers));
  }
}

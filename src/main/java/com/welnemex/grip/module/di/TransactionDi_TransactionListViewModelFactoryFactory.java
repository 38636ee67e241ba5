/*
 * Supplies a TransactionListViewModelFactory that TransactionDi assembles from the header and
 * content view-state use cases, a BackfillTransactionsUseCase and a DispatcherProvider. create
 * builds this class with the module and four providers. Every get call then resolves the
 * providers, header first and dispatchers last, and passes the values to the static method. That
 * method calls the module and turns a null result into a NullPointerException, so the binding
 * never yields null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionListViewModelFactoryFactory implements Factory<TransactionListViewModelFactory> {
  /**
   * One module instance serves every get call, so any state it holds is reused across results.
   */
  private final TransactionDi module;

  private final Provider<ObserveTransactionListHeaderViewStateUseCase> observeTransactionListHeaderViewStateUseCaseProvider;

  private final Provider<ObserveTransactionListContentViewStateUseCase> observeTransactionListContentViewStateUseCaseProvider;

  /**
   * This provider has the same type as the backfill input of the search factory, so both bindings
   * can receive the same instance if that provider is scoped.
   */
  private final Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionListViewModelFactoryFactory(TransactionDi module,
      Provider<ObserveTransactionListHeaderViewStateUseCase> observeTransactionListHeaderViewStateUseCaseProvider,
      Provider<ObserveTransactionListContentViewStateUseCase> observeTransactionListContentViewStateUseCaseProvider,
      Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeTransactionListHeaderViewStateUseCaseProvider = observeTransactionListHeaderViewStateUseCaseProvider;
    this.observeTransactionListContentViewStateUseCaseProvider = observeTransactionListContentViewStateUseCaseProvider;
    this.backfillTransactionsUseCaseProvider = backfillTransactionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionListViewModelFactory get() {
    // Each get makes four provider calls, so requesting the binding twice asks each dependency
    // twice; whether the same objects come back depends on the providers.
    return transactionListViewModelFactory(module, observeTransactionListHeaderViewStateUseCaseProvider.get(), observeTransactionListContentViewStateUseCaseProvider.get(), backfillTransactionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionListViewModelFactoryFactory create(TransactionDi module,
      Provider<ObserveTransactionListHeaderViewStateUseCase> observeTransactionListHeaderViewStateUseCaseProvider,
      Provider<ObserveTransactionListContentViewStateUseCase> observeTransactionListContentViewStateUseCaseProvider,
      Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionListViewModelFactoryFactory(module, observeTransactionListHeaderViewStateUseCaseProvider, observeTransactionListContentViewStateUseCaseProvider, backfillTransactionsUseCaseProvider, dispatchersProvider);
  }

  public static TransactionListViewModelFactory transactionListViewModelFactory(
      TransactionDi module, ObserveTransactionListHeaderViewStateUseCase otlhvsuc,
      ObserveTransactionListContentViewStateUseCase otlcvsuc, BackfillTransactionsUseCase btuc,
      DispatcherProvider dispatchers) {
    // Static, so callers that already hold instances can build the result without providers. The
    // module receives otlhvsuc, otlcvsuc, btuc and dispatchers in that order.
    return Preconditions.checkNotNullFromProvides(module.transactionListViewModelFactory(otlhvsuc, otlcvsuc, btuc, dispatchers));
  }
}

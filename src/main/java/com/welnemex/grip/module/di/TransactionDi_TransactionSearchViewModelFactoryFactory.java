/*
 * Supplies a TransactionSearchViewModelFactory that TransactionDi builds from an
 * ObserveTransactionQueryUseCase, an ObserveAccountsAndTagsUseCase, a BackfillTransactionsUseCase
 * and a DispatcherProvider. create stores the module with one provider per input. get resolves all
 * four in that order on each call, and the static method passes them to the module and refuses a
 * null result. This class keeps no built value, so each get call reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionSearchViewModelFactoryFactory implements Factory<TransactionSearchViewModelFactory> {
  /**
   * Module whose method builds the result; it is final, so every get call uses the same one.
   */
  private final TransactionDi module;

  private final Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider;

  private final Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider;

  /**
   * Same provider type as the backfill input of the list view model factory, so search and list
   * can share one backfill use case when that provider is scoped.
   */
  private final Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionSearchViewModelFactoryFactory(TransactionDi module,
      Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider,
      Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider,
      Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeTransactionQueryUseCaseProvider = observeTransactionQueryUseCaseProvider;
    this.observeAccountsAndTagsUseCaseProvider = observeAccountsAndTagsUseCaseProvider;
    this.backfillTransactionsUseCaseProvider = backfillTransactionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionSearchViewModelFactory get() {
    // The query provider is asked first and dispatchers last. If one of them throws, the rest and
    // the module call are skipped.
    return transactionSearchViewModelFactory(module, observeTransactionQueryUseCaseProvider.get(), observeAccountsAndTagsUseCaseProvider.get(), backfillTransactionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionSearchViewModelFactoryFactory create(
      TransactionDi module,
      Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider,
      Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider,
      Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionSearchViewModelFactoryFactory(module, observeTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, backfillTransactionsUseCaseProvider, dispatchersProvider);
  }

  public static TransactionSearchViewModelFactory transactionSearchViewModelFactory(
      TransactionDi module, ObserveTransactionQueryUseCase otquc,
      ObserveAccountsAndTagsUseCase oaatuc, BackfillTransactionsUseCase btuc,
      DispatcherProvider dispatchers) {
    // The module receives otquc, oaatuc, btuc and dispatchers in that order, and a null return
    // makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.transactionSearchViewModelFactory(otquc, oaatuc, btuc, dispatchers));
  }
}

/*
 * Builds a TransactionSearchViewModelFactoryV2 on demand by delegating to the TransactionDi
 * module. The constructor only stores the module and five providers. Each get call asks every
 * provider for its value and passes the values to the static transactionSearchViewModelFactoryV2
 * method, which calls the module and rejects a null result. Nothing is cached, so each get runs
 * the module method again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionSearchViewModelFactoryV2Factory implements Factory<TransactionSearchViewModelFactoryV2> {
  /**
   * The module whose transactionSearchViewModelFactoryV2 method does the real construction; every
   * get call on this factory uses this same instance.
   */
  private final TransactionDi module;

  /**
   * The provider fields are read only inside get, never at construction, so each dependency is
   * resolved lazily and again on every request.
   */
  private final Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider;

  private final Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider;

  private final Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

  private final Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionSearchViewModelFactoryV2Factory(TransactionDi module,
      Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider,
      Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeTransactionQueryUseCaseProvider = observeTransactionQueryUseCaseProvider;
    this.observeAccountsAndTagsUseCaseProvider = observeAccountsAndTagsUseCaseProvider;
    this.syncMoreTransactionsUseCaseProvider = syncMoreTransactionsUseCaseProvider;
    this.getNoSearchResultsInfoUseCaseProvider = getNoSearchResultsInfoUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionSearchViewModelFactoryV2 get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: query,
    // accounts and tags, sync, no-results info, then dispatchers. An exception from any provider
    // stops the call before the module runs.
    return transactionSearchViewModelFactoryV2(module, observeTransactionQueryUseCaseProvider.get(), observeAccountsAndTagsUseCaseProvider.get(), syncMoreTransactionsUseCaseProvider.get(), getNoSearchResultsInfoUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them; it
   * checks nothing, so a null provider fails only later, when get reads it.
   */
  public static TransactionDi_TransactionSearchViewModelFactoryV2Factory create(
      TransactionDi module,
      Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider,
      Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionSearchViewModelFactoryV2Factory(module, observeTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, syncMoreTransactionsUseCaseProvider, getNoSearchResultsInfoUseCaseProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies skip the providers; get also goes
   * through here, so both paths share one null check.
   */
  public static TransactionSearchViewModelFactoryV2 transactionSearchViewModelFactoryV2(
      TransactionDi instance, ObserveTransactionQueryUseCase observeTransactionQueryUseCase,
      ObserveAccountsAndTagsUseCase observeAccountsAndTagsUseCase,
      SyncMoreTransactionsUseCase syncMoreTransactionsUseCase,
      GetNoSearchResultsInfoUseCase getNoSearchResultsInfoUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.transactionSearchViewModelFactoryV2(observeTransactionQueryUseCase, observeAccountsAndTagsUseCase, syncMoreTransactionsUseCase, getNoSearchResultsInfoUseCase, dispatchers));
  }
}

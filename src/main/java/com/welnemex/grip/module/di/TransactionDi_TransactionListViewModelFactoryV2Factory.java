/*
 * Supplies TransactionListViewModelFactoryV2 from TransactionDi, combining an
 * AccountTransactionBoundaryCallback.Factory, the V2 header and content view-state use cases and a
 * DispatcherProvider. create records the module and four providers without resolving them. get
 * resolves them in the order boundary callback factory, header, content, dispatchers, and forwards
 * the values through the static method to the module. The list factory beside it takes a
 * BackfillTransactionsUseCase where this binding takes the boundary callback factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2;
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionListViewModelFactoryV2Factory implements Factory<TransactionListViewModelFactoryV2> {
  private final TransactionDi module;

  /**
   * Provides the nested Factory type of AccountTransactionBoundaryCallback rather than a callback
   * itself; it reaches the module as boundaryCallbackFactory.
   */
  private final Provider<AccountTransactionBoundaryCallback.Factory> boundaryCallbackFactoryProvider;

  private final Provider<ObserveTransactionListHeaderViewStateUseCaseV2> observeTransactionListHeaderViewStateUseCaseV2Provider;

  private final Provider<ObserveTransactionListContentViewStateUseCaseV2> observeTransactionListContentViewStateUseCaseV2Provider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionListViewModelFactoryV2Factory(TransactionDi module,
      Provider<AccountTransactionBoundaryCallback.Factory> boundaryCallbackFactoryProvider,
      Provider<ObserveTransactionListHeaderViewStateUseCaseV2> observeTransactionListHeaderViewStateUseCaseV2Provider,
      Provider<ObserveTransactionListContentViewStateUseCaseV2> observeTransactionListContentViewStateUseCaseV2Provider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.boundaryCallbackFactoryProvider = boundaryCallbackFactoryProvider;
    this.observeTransactionListHeaderViewStateUseCaseV2Provider = observeTransactionListHeaderViewStateUseCaseV2Provider;
    this.observeTransactionListContentViewStateUseCaseV2Provider = observeTransactionListContentViewStateUseCaseV2Provider;
    // All five fields are final and set once here, so a built instance always forwards to the same
    // module and providers.
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionListViewModelFactoryV2 get() {
    // Providers are resolved in argument order on every call. An exception from one of them stops
    // the later providers and the module call from running.
    return transactionListViewModelFactoryV2(module, boundaryCallbackFactoryProvider.get(), observeTransactionListHeaderViewStateUseCaseV2Provider.get(), observeTransactionListContentViewStateUseCaseV2Provider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionListViewModelFactoryV2Factory create(
      TransactionDi module,
      Provider<AccountTransactionBoundaryCallback.Factory> boundaryCallbackFactoryProvider,
      Provider<ObserveTransactionListHeaderViewStateUseCaseV2> observeTransactionListHeaderViewStateUseCaseV2Provider,
      Provider<ObserveTransactionListContentViewStateUseCaseV2> observeTransactionListContentViewStateUseCaseV2Provider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionListViewModelFactoryV2Factory(module, boundaryCallbackFactoryProvider, observeTransactionListHeaderViewStateUseCaseV2Provider, observeTransactionListContentViewStateUseCaseV2Provider, dispatchersProvider);
  }

  public static TransactionListViewModelFactoryV2 transactionListViewModelFactoryV2(
      TransactionDi module, AccountTransactionBoundaryCallback.Factory boundaryCallbackFactory,
      ObserveTransactionListHeaderViewStateUseCaseV2 headerViewStateUseCase,
      ObserveTransactionListContentViewStateUseCaseV2 contentViewStateUseCase,
      DispatcherProvider dispatchers) {
    // Returns the module's value as is when it is non-null. Otherwise checkNotNullFromProvides
    // throws NullPointerException, so the graph fails at injection time instead of handing out
    // null.
    return Preconditions.checkNotNullFromProvides(module.transactionListViewModelFactoryV2(boundaryCallbackFactory, headerViewStateUseCase, contentViewStateUseCase, dispatchers));
  }
}

/*
 * Provides a TransactionSearchDualPaneViewModelFactory from
 * TransactionDi.transactionSearchDualPaneViewModelFactory, which needs no injected inputs. create
 * keeps the module, get forwards to the static method on every call, and no result is cached.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory implements Factory<TransactionSearchDualPaneViewModelFactory> {
  private final TransactionDi module;

  public TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory(TransactionDi module) {
    this.module = module;
  }

  @Override
  public TransactionSearchDualPaneViewModelFactory get() {
    return transactionSearchDualPaneViewModelFactory(module);
  }

  public static TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory create(
      TransactionDi module) {
    return new TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory(module);
  }

  public static TransactionSearchDualPaneViewModelFactory transactionSearchDualPaneViewModelFactory(
      TransactionDi module) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.transactionSearchDualPaneViewModelFactory());
  }
}

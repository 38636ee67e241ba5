/*
 * Binds TransactionDualPaneViewModelFactory by calling the module's
 * transactionDuelPaneModelFactory method, which takes no dependencies. get forwards to the static
 * method, which throws NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionDuelPaneModelFactoryFactory implements Factory<TransactionDualPaneViewModelFactory> {
  private final TransactionDi module;

  public TransactionDi_TransactionDuelPaneModelFactoryFactory(TransactionDi module) {
    this.module = module;
  }

  @Override
  public TransactionDualPaneViewModelFactory get() {
    // The module is called on every get, since this class stores no result.
    return transactionDuelPaneModelFactory(module);
  }

  public static TransactionDi_TransactionDuelPaneModelFactoryFactory create(TransactionDi module) {
    return new TransactionDi_TransactionDuelPaneModelFactoryFactory(module);
  }

  public static TransactionDualPaneViewModelFactory transactionDuelPaneModelFactory(
      TransactionDi module) {
    return Preconditions.checkNotNullFromProvides(module.transactionDuelPaneModelFactory());
  }
}

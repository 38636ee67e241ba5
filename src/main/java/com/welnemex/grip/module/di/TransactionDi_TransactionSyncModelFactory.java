/*
 * Supplies a TransactionSyncModel by calling the TransactionDi module's no-argument
 * transactionSyncModel method on every get, keeping no result between calls, and throws a
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.TransactionSyncModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionSyncModelFactory implements Factory<TransactionSyncModel> {
  private final TransactionDi module;

  public TransactionDi_TransactionSyncModelFactory(TransactionDi module) {
    this.module = module;
  }

  @Override
  public TransactionSyncModel get() {
    return transactionSyncModel(module);
  }

  public static TransactionDi_TransactionSyncModelFactory create(TransactionDi module) {
    return new TransactionDi_TransactionSyncModelFactory(module);
  }

  /**
   * get delegates here, so code that holds only the module can get the same null-checked result
   * without building a factory.
   */
  public static TransactionSyncModel transactionSyncModel(TransactionDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.transactionSyncModel());
  }
}

/*
 * Provides a TransactionImagesCache from TransactionDi.transactionImagesCache with no other
 * inputs. create wraps the module, and get delegates to the static method on each call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionImagesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionImagesCacheFactory implements Factory<TransactionImagesCache> {
  private final TransactionDi module;

  public TransactionDi_TransactionImagesCacheFactory(TransactionDi module) {
    this.module = module;
  }

  @Override
  public TransactionImagesCache get() {
    return transactionImagesCache(module);
  }

  public static TransactionDi_TransactionImagesCacheFactory create(TransactionDi module) {
    return new TransactionDi_TransactionImagesCacheFactory(module);
  }

  public static TransactionImagesCache transactionImagesCache(TransactionDi module) {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.transactionImagesCache());
  }
}

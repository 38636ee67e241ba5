/*
 * Supplies a BillPayLoginLocalDataSource to the injection graph by taking a
 * HasSeparateBillPayManager from its provider and handing it to the PaymentDi module's
 * billPayLoginLocalDataSource method. get() and the static helper follow the same path, and the
 * helper rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.grip.manager.HasSeparateBillPayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_BillPayLoginLocalDataSourceFactory implements Factory<BillPayLoginLocalDataSource> {
  private final PaymentDi module;

  /**
   * This provider is read inside every get() call rather than at construction, so the manager is
   * looked up only when a data source is requested.
   */
  private final Provider<HasSeparateBillPayManager> separateBillPayManagerProvider;

  public PaymentDi_BillPayLoginLocalDataSourceFactory(PaymentDi module,
      Provider<HasSeparateBillPayManager> separateBillPayManagerProvider) {
    this.module = module;
    this.separateBillPayManagerProvider = separateBillPayManagerProvider;
  }

  @Override
  public BillPayLoginLocalDataSource get() {
    return billPayLoginLocalDataSource(module, separateBillPayManagerProvider.get());
  }

  public static PaymentDi_BillPayLoginLocalDataSourceFactory create(PaymentDi module,
      Provider<HasSeparateBillPayManager> separateBillPayManagerProvider) {
    return new PaymentDi_BillPayLoginLocalDataSourceFactory(module, separateBillPayManagerProvider);
  }

  public static BillPayLoginLocalDataSource billPayLoginLocalDataSource(PaymentDi instance,
      HasSeparateBillPayManager separateBillPayManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.billPayLoginLocalDataSource(separateBillPayManager));
  }
}

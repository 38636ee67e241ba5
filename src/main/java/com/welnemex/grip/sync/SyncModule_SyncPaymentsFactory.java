/*
 * Provides SyncPayments through Dagger by passing a SyncPaymentsUseCase to
 * SyncModule.syncPayments. The constructor or create keeps the module and the provider, and each
 * get() resolves the provider and delegates to the static helper.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.sync.usecase.SyncPayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncPaymentsFactory implements Factory<SyncPayments> {
  private final SyncModule module;

  /**
   * Resolved only when get() runs, not at construction.
   */
  private final Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider;

  public SyncModule_SyncPaymentsFactory(SyncModule module,
      Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider) {
    this.module = module;
    this.syncPaymentsUseCaseProvider = syncPaymentsUseCaseProvider;
  }

  @Override
  public SyncPayments get() {
    return syncPayments(module, syncPaymentsUseCaseProvider.get());
  }

  public static SyncModule_SyncPaymentsFactory create(SyncModule module,
      Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider) {
    return new SyncModule_SyncPaymentsFactory(module, syncPaymentsUseCaseProvider);
  }

  public static SyncPayments syncPayments(SyncModule instance,
      SyncPaymentsUseCase syncPaymentsUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.syncPayments(syncPaymentsUseCase));
  }
}

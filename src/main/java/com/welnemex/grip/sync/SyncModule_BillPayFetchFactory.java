/*
 * Provides a BillPayFetch by resolving a BillPayFetchUseCase on each get() and handing it to
 * SyncModule.billPayFetch, whose result is checked for null. create mirrors the constructor, and
 * the static billPayFetch lets callers supply the use case directly.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.sync.usecase.BillPayFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_BillPayFetchFactory implements Factory<BillPayFetch> {
  private final SyncModule module;

  private final Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

  public SyncModule_BillPayFetchFactory(SyncModule module,
      Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider) {
    this.module = module;
    this.billPayFetchUseCaseProvider = billPayFetchUseCaseProvider;
  }

  @Override
  public BillPayFetch get() {
    return billPayFetch(module, billPayFetchUseCaseProvider.get());
  }

  public static SyncModule_BillPayFetchFactory create(SyncModule module,
      Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider) {
    return new SyncModule_BillPayFetchFactory(module, billPayFetchUseCaseProvider);
  }

  public static BillPayFetch billPayFetch(SyncModule instance,
      BillPayFetchUseCase billPayFetchUseCase) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.billPayFetch(billPayFetchUseCase));
  }
}

/*
 * Wraps a SyncExternalTransferAccountsUseCase as a SyncExternalTransferAccounts for Dagger: get()
 * takes the use case from its provider and passes it to the SyncModule's
 * syncExternalTransferAccounts method, then returns the module's result after a null check.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncExternalTransferAccountsFactory implements Factory<SyncExternalTransferAccounts> {
  private final SyncModule module;

  private final Provider<SyncExternalTransferAccountsUseCase> useCaseProvider;

  public SyncModule_SyncExternalTransferAccountsFactory(SyncModule module,
      Provider<SyncExternalTransferAccountsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SyncExternalTransferAccounts get() {
    // On every get(), the use case is looked up again and the module method is invoked again;
    // nothing is cached in this class.
    return syncExternalTransferAccounts(module, useCaseProvider.get());
  }

  public static SyncModule_SyncExternalTransferAccountsFactory create(SyncModule module,
      Provider<SyncExternalTransferAccountsUseCase> useCaseProvider) {
    return new SyncModule_SyncExternalTransferAccountsFactory(module, useCaseProvider);
  }

  public static SyncExternalTransferAccounts syncExternalTransferAccounts(SyncModule instance,
      SyncExternalTransferAccountsUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.syncExternalTransferAccounts(useCase));
  }
}

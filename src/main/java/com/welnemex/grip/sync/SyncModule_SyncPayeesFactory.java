/*
 * Provides SyncPayees through Dagger by handing the single SyncPayeesUseCase dependency to
 * SyncModule.syncPayees. create or the constructor stores the module and the provider. Each get()
 * resolves the provider, calls the module and rejects a null result.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.sync.usecase.SyncPayees;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncPayeesFactory implements Factory<SyncPayees> {
  private final SyncModule module;

  private final Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider;

  public SyncModule_SyncPayeesFactory(SyncModule module,
      Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider) {
    this.module = module;
    this.syncPayeesUseCaseProvider = syncPayeesUseCaseProvider;
  }

  @Override
  public SyncPayees get() {
    return syncPayees(module, syncPayeesUseCaseProvider.get());
  }

  public static SyncModule_SyncPayeesFactory create(SyncModule module,
      Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider) {
    return new SyncModule_SyncPayeesFactory(module, syncPayeesUseCaseProvider);
  }

  public static SyncPayees syncPayees(SyncModule instance, SyncPayeesUseCase syncPayeesUseCase) {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.syncPayees(syncPayeesUseCase));
  }
}

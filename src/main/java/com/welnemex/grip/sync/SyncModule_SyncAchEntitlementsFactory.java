/*
 * Provides a SyncAchEntitlements by resolving a SyncAchEntitlementsUseCase on each get() and
 * passing it to SyncModule.syncAchEntitlements. create mirrors the constructor. The static
 * syncAchEntitlements takes an already-resolved use case, calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncAchEntitlementsFactory implements Factory<SyncAchEntitlements> {
  private final SyncModule module;

  private final Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider;

  public SyncModule_SyncAchEntitlementsFactory(SyncModule module,
      Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider) {
    this.module = module;
    this.syncAchEntitlementsUseCaseProvider = syncAchEntitlementsUseCaseProvider;
  }

  @Override
  public SyncAchEntitlements get() {
    // The use case is fetched from its provider on every call, so this class keeps no instance
    // between calls.
    return syncAchEntitlements(module, syncAchEntitlementsUseCaseProvider.get());
  }

  public static SyncModule_SyncAchEntitlementsFactory create(SyncModule module,
      Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider) {
    return new SyncModule_SyncAchEntitlementsFactory(module, syncAchEntitlementsUseCaseProvider);
  }

  public static SyncAchEntitlements syncAchEntitlements(SyncModule instance,
      SyncAchEntitlementsUseCase syncAchEntitlementsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncAchEntitlements(syncAchEntitlementsUseCase));
  }
}

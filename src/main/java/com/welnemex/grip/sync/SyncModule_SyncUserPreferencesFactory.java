/*
 * Supplies SyncUserPreferences by resolving one SyncUserPreferencesUseCase and passing it to
 * SyncModule.syncUserPreferences. Each get() resolves the use case again and calls the module
 * method again.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncUserPreferencesFactory implements Factory<SyncUserPreferences> {
  private final SyncModule module;

  private final Provider<SyncUserPreferencesUseCase> syncUseCaseProvider;

  public SyncModule_SyncUserPreferencesFactory(SyncModule module,
      Provider<SyncUserPreferencesUseCase> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncUserPreferences get() {
    return syncUserPreferences(module, syncUseCaseProvider.get());
  }

  public static SyncModule_SyncUserPreferencesFactory create(SyncModule module,
      Provider<SyncUserPreferencesUseCase> syncUseCaseProvider) {
    return new SyncModule_SyncUserPreferencesFactory(module, syncUseCaseProvider);
  }

  public static SyncUserPreferences syncUserPreferences(SyncModule instance,
      SyncUserPreferencesUseCase syncUseCase) {
    // A null returned by the module method throws NullPointerException instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.syncUserPreferences(syncUseCase));
  }
}

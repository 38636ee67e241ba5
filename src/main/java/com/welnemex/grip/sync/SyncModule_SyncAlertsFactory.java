/*
 * Provides a SyncAlerts by resolving a SyncAlertsUseCase from syncUseCaseProvider on each get()
 * and passing it to SyncModule.syncAlerts. The static syncAlerts helper can be used with a
 * resolved use case and rejects a null result with NullPointerException.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.sync.usecase.SyncAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncAlertsFactory implements Factory<SyncAlerts> {
  private final SyncModule module;

  private final Provider<SyncAlertsUseCase> syncUseCaseProvider;

  public SyncModule_SyncAlertsFactory(SyncModule module,
      Provider<SyncAlertsUseCase> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncAlerts get() {
    return syncAlerts(module, syncUseCaseProvider.get());
  }

  public static SyncModule_SyncAlertsFactory create(SyncModule module,
      Provider<SyncAlertsUseCase> syncUseCaseProvider) {
    return new SyncModule_SyncAlertsFactory(module, syncUseCaseProvider);
  }

  public static SyncAlerts syncAlerts(SyncModule instance, SyncAlertsUseCase syncUseCase) {
    // The module method's result is returned unchanged unless it is null.
    return Preconditions.checkNotNullFromProvides(instance.syncAlerts(syncUseCase));
  }
}

/*
 * Adapts a SyncDashboardUseCase into a SyncDashboard for Dagger: get() takes the use case from its
 * provider and passes it to the SyncModule's syncDashboard method, then returns the result after a
 * null check.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.sync.usecase.SyncDashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDashboardFactory implements Factory<SyncDashboard> {
  private final SyncModule module;

  private final Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider;

  public SyncModule_SyncDashboardFactory(SyncModule module,
      Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider) {
    this.module = module;
    this.syncDashboardUseCaseProvider = syncDashboardUseCaseProvider;
  }

  @Override
  public SyncDashboard get() {
    // The use case is fetched anew on every get(), and the module method runs each time as well.
    return syncDashboard(module, syncDashboardUseCaseProvider.get());
  }

  public static SyncModule_SyncDashboardFactory create(SyncModule module,
      Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider) {
    return new SyncModule_SyncDashboardFactory(module, syncDashboardUseCaseProvider);
  }

  public static SyncDashboard syncDashboard(SyncModule instance,
      SyncDashboardUseCase syncDashboardUseCase) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.syncDashboard(syncDashboardUseCase));
  }
}

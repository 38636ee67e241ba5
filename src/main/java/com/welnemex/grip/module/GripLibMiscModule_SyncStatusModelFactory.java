/*
 * Supplies a SyncStatusModel that the module assembles from an AccountLocalDataSource, a
 * SchedulerProvider and a GripBus. Each dependency is held as a provider, resolved only when get()
 * runs, and handed to the static syncStatusModel helper, which calls the module and rejects a null
 * result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GripLibMiscModule_SyncStatusModelFactory implements Factory<SyncStatusModel> {
  private final GripLibMiscModule module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * The field is named schedulerProvider but typed Provider<SchedulerProvider>, so get() calls it
   * once to obtain the SchedulerProvider object that is passed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GripBus> gripBusProvider;

  public GripLibMiscModule_SyncStatusModelFactory(
      GripLibMiscModule module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GripBus> gripBusProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.gripBusProvider = gripBusProvider;
  }

  @Override
  public SyncStatusModel get() {
    // Java evaluates arguments left to right, so the account data source is resolved first, then
    // the scheduler provider, then the bus. A failure in an earlier provider stops the later ones
    // from being asked.
    return syncStatusModel(module, accountLocalDataSourceProvider.get(), schedulerProvider.get(), gripBusProvider.get());
  }

  public static GripLibMiscModule_SyncStatusModelFactory create(
      GripLibMiscModule module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GripBus> gripBusProvider) {
    return new GripLibMiscModule_SyncStatusModelFactory(module, accountLocalDataSourceProvider, schedulerProvider, gripBusProvider);
  }

  public static SyncStatusModel syncStatusModel(
      GripLibMiscModule instance,
      AccountLocalDataSource accountLocalDataSource,
      SchedulerProvider schedulerProvider,
      GripBus gripBus) {
    return Preconditions.checkNotNullFromProvides(
        instance.syncStatusModel(accountLocalDataSource, schedulerProvider, gripBus));
  }
}

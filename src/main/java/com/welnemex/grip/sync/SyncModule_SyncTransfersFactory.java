/*
 * Supplies SyncTransfers objects by resolving eight dependencies and passing them to
 * SyncModule.syncTransfers. The dependencies are the sync API, the etag repository, the user DAO,
 * the local transfer data source, the sync status model, the task executor, the bus and the
 * default error handler. Construction only records the providers. Each get() resolves all eight
 * providers and calls the module method again, so any caching depends on the providers or the
 * module, not on this factory. A null result from the module is rejected before it reaches the
 * caller.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncTransfersFactory implements Factory<SyncTransfers> {
  /**
   * This module is held for the factory's lifetime and is the receiver for every syncTransfers
   * call.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * The local transfer data source and the sync status model appear only in this file's dependency
   * set, not in the transfer-accounts factory.
   */
  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncTransfersFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<UserDao> userDaoProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncTransfers get() {
    // This resolves nine arguments in order: the stored module, then the eight providers in the
    // same order as the syncTransfers parameters. A provider that throws stops the call before the
    // module method runs.
    return syncTransfers(module, apiProvider.get(), etagRepositoryProvider.get(), userDaoProvider.get(), transferLocalDataSourceProvider.get(), syncStatusModelProvider.get(), taskExecutorProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncTransfersFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<EtagRepository> etagRepositoryProvider,
      Provider<UserDao> userDaoProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Takes the same nine arguments in the same order as the constructor.
    return new SyncModule_SyncTransfersFactory(module, apiProvider, etagRepositoryProvider, userDaoProvider, transferLocalDataSourceProvider, syncStatusModelProvider, taskExecutorProvider, busProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * This static form lets callers pass objects they already hold, with no Provider wrapping.
   */
  public static SyncTransfers syncTransfers(SyncModule instance, SyncApi api,
      EtagRepository etagRepository, UserDao userDao,
      TransferLocalDataSource transferLocalDataSource, SyncStatusModel syncStatusModel,
      TaskExecutor taskExecutor, GripBus bus, DefaultApiErrorHandler defaultApiErrorHandler) {
    // The module's return value is checked for null. A null throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.syncTransfers(api, etagRepository, userDao, transferLocalDataSource, syncStatusModel, taskExecutor, bus, defaultApiErrorHandler));
  }
}

/*
 * Supplies SyncDeposits to Dagger by resolving eight providers on each get() and passing the
 * results, together with the stored SyncModule, to the module's syncDeposits method. The
 * constructor and create only keep the providers, so no dependency is touched until get(). Nothing
 * is cached: each get() repeats the provider calls and the module call. The static syncDeposits
 * method null-checks the module's result before returning it.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDepositsFactory implements Factory<SyncDeposits> {
  private final SyncModule module;

  /**
   * Provider for the SyncApi, which is passed first to the module method; each provider field here
   * maps to the parameter of syncDeposits in the same position.
   */
  private final Provider<SyncApi> apiProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncDepositsFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<UserDao> userDaoProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncStatusModel> syncStatusModelProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // These are plain assignments and the providers are not invoked, so a failing dependency shows
    // up on get(), not when the factory is built.
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.userDaoProvider = userDaoProvider;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDeposits get() {
    // Arguments are evaluated left to right, so the providers are resolved from the API through to
    // the error handler; if one throws, the results already obtained are discarded unused.
    return syncDeposits(module, apiProvider.get(), taskExecutorProvider.get(), userDaoProvider.get(), depositLocalDataSourceProvider.get(), etagRepositoryProvider.get(), syncStatusModelProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncDepositsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncStatusModel> syncStatusModelProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDepositsFactory(module, apiProvider, taskExecutorProvider, userDaoProvider, depositLocalDataSourceProvider, etagRepositoryProvider, syncStatusModelProvider, busProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Accepts already resolved instances, so callers that hold them can skip the providers; the
   * arguments are forwarded in this same order to the module's syncDeposits.
   */
  public static SyncDeposits syncDeposits(SyncModule instance, SyncApi api, TaskExecutor executor,
      UserDao userDao, DepositLocalDataSource dataSource, EtagRepository etagRepository,
      SyncStatusModel syncStatusModel, GripBus bus,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.syncDeposits(api, executor, userDao, dataSource, etagRepository, syncStatusModel, bus, defaultApiErrorHandler));
  }
}

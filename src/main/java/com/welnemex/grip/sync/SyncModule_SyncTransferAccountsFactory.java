/*
 * Supplies SyncTransferAccounts objects by taking six dependencies from their providers and
 * passing them, with the stored SyncModule, to the module's syncTransferAccounts method. The
 * constructor and create only store the module and providers, so no dependency is resolved until
 * get() runs. Each get() resolves every provider again and calls the module method again, and the
 * factory keeps no result between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncTransferAccountsFactory implements Factory<SyncTransferAccounts> {
  /**
   * The same module instance builds the result on every get() call.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncTransferAccountsFactory(
      SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<UserDao> userDaoProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.userDaoProvider = userDaoProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncTransferAccounts get() {
    // Arguments are read in the module method's parameter order. Whether a call returns a shared
    // or a fresh object depends on each provider, not on this class.
    return syncTransferAccounts(module, apiProvider.get(), taskExecutorProvider.get(), userDaoProvider.get(), etagRepositoryProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncTransferAccountsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<UserDao> userDaoProvider, Provider<EtagRepository> etagRepositoryProvider,
      Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Does the same as the constructor with the same argument order, as a static entry point.
    return new SyncModule_SyncTransferAccountsFactory(module, apiProvider, taskExecutorProvider, userDaoProvider, etagRepositoryProvider, busProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Can be called directly with objects that are already resolved, skipping the providers.
   */
  public static SyncTransferAccounts syncTransferAccounts(SyncModule instance, SyncApi api,
      TaskExecutor taskExecutor, UserDao userDao, EtagRepository etagRepository, GripBus bus,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.syncTransferAccounts(api, taskExecutor, userDao, etagRepository, bus, defaultApiErrorHandler));
  }
}

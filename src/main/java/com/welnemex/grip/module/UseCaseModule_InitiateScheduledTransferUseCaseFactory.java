/*
 * Supplies InitiateScheduledTransferUseCase to Dagger, wiring a UserDao, the TransferApi from the
 * legacy transfer package, a GripBus, a TaskExecutor and a DispatcherProvider into the
 * UseCaseModule's initiateScheduledTransferUseCase method. The providers are stored at
 * construction and only read inside get(), which then delegates to the static helper. That helper
 * both calls the module and turns a null result into a NullPointerException, so direct callers of
 * the helper get the same guarantee as Dagger.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_InitiateScheduledTransferUseCaseFactory implements Factory<InitiateScheduledTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Typed to the legacy TransferApi, not to AggTransferApi; the two transfer use cases take
   * different API types despite otherwise matching dependency lists.
   */
  private final Provider<TransferApi> apiProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_InitiateScheduledTransferUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<TransferApi> apiProvider,
      Provider<GripBus> busProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InitiateScheduledTransferUseCase get() {
    // All five providers are queried on every call in argument order, then the module method runs
    // with the results; nothing is memoised between calls.
    return initiateScheduledTransferUseCase(module, userDaoProvider.get(), apiProvider.get(), busProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_InitiateScheduledTransferUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<TransferApi> apiProvider,
      Provider<GripBus> busProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_InitiateScheduledTransferUseCaseFactory(module, userDaoProvider, apiProvider, busProvider, taskExecutorProvider, dispatchersProvider);
  }

  public static InitiateScheduledTransferUseCase initiateScheduledTransferUseCase(
      UseCaseModule instance, UserDao userDao, TransferApi api, GripBus bus,
      TaskExecutor taskExecutor, DispatcherProvider dispatchersProvider) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.initiateScheduledTransferUseCase(userDao, api, bus, taskExecutor, dispatchersProvider));
  }
}

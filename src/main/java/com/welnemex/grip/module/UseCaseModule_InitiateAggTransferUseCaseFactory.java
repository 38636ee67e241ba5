/*
 * Produces InitiateAggregationTransferUseCase objects for Dagger by resolving a UserDao,
 * AggTransferApi, GripBus, TaskExecutor and DispatcherProvider and passing them to the
 * UseCaseModule's initiateAggTransferUseCase method. Construction is deferred: the constructor and
 * create only keep the providers, and every get() call pulls fresh values from them and asks the
 * module again. The static helper is the single place where the module is invoked and its result
 * is checked for null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_InitiateAggTransferUseCaseFactory implements Factory<InitiateAggregationTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AggTransferApi> apiProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_InitiateAggTransferUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<AggTransferApi> apiProvider,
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
  public InitiateAggregationTransferUseCase get() {
    // A new module call happens on each get(); the factory keeps no instance, so two calls can
    // yield two distinct use cases unless the module method itself returns a shared one.
    return initiateAggTransferUseCase(module, userDaoProvider.get(), apiProvider.get(), busProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_InitiateAggTransferUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<AggTransferApi> apiProvider,
      Provider<GripBus> busProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Equivalent to the constructor; it only stores the providers and triggers no dependency
    // lookups.
    return new UseCaseModule_InitiateAggTransferUseCaseFactory(module, userDaoProvider, apiProvider, busProvider, taskExecutorProvider, dispatchersProvider);
  }

  public static InitiateAggregationTransferUseCase initiateAggTransferUseCase(UseCaseModule instance,
      UserDao userDao, AggTransferApi api, GripBus bus, TaskExecutor taskExecutor,
      DispatcherProvider dispatchersProvider) {
    // Throws NullPointerException if the module method hands back null, so a missing transfer use
    // case fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.initiateAggTransferUseCase(userDao, api, bus, taskExecutor, dispatchersProvider));
  }
}

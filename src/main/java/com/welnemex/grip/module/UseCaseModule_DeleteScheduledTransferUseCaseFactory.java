/*
 * Supplies DeleteScheduledTransferUseCase objects to a Dagger graph by asking UseCaseModule to
 * build each one from five dependencies. The constructor stores the module and one provider per
 * dependency. get() resolves each provider and hands the results to the static builder, which
 * calls the module method and rejects a null result. Nothing is cached here, so each get() returns
 * whatever the module produces from fresh dependency lookups.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_DeleteScheduledTransferUseCaseFactory
     implements Factory<DeleteScheduledTransferUseCase> {
   /**
    * This module's deleteScheduledTransferUseCase method does the actual construction. It is
    * stored as given with no null check, so a null module only fails once get() runs.
    */
   private final UseCaseModule module;
 
   private final Provider<UserDao> userDaoProvider;
 
   private final Provider<TransferApi> apiProvider;
 
   private final Provider<GripBus> busProvider;
 
   private final Provider<TaskExecutor> taskExecutorProvider;
 
   private final Provider<DispatcherProvider> dispatchersProvider;
 
   public UseCaseModule_DeleteScheduledTransferUseCaseFactory(
       UseCaseModule module,
       Provider<UserDao> userDaoProvider,
       Provider<TransferApi> apiProvider,
       Provider<GripBus> busProvider,
       Provider<TaskExecutor> taskExecutorProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     this.module = module;
     this.userDaoProvider = userDaoProvider;
     this.apiProvider = apiProvider;
     this.busProvider = busProvider;
     this.taskExecutorProvider = taskExecutorProvider;
     this.dispatchersProvider = dispatchersProvider;
   }
 
   @Override
   public DeleteScheduledTransferUseCase get() {
     // Each call resolves all five providers again, in the order the module method takes them
     // (user DAO, API, bus, executor, dispatchers), so repeated calls also repeat those lookups.
     return deleteScheduledTransferUseCase(module, userDaoProvider.get(), apiProvider.get(), busProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
   }
 
   public static UseCaseModule_DeleteScheduledTransferUseCaseFactory create(
       UseCaseModule module,
       Provider<UserDao> userDaoProvider,
       Provider<TransferApi> apiProvider,
       Provider<GripBus> busProvider,
       Provider<TaskExecutor> taskExecutorProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     // Gives the same result as the constructor, as a static entry point for wiring code.
     return new UseCaseModule_DeleteScheduledTransferUseCaseFactory(module, userDaoProvider, apiProvider, busProvider, taskExecutorProvider, dispatchersProvider);
   }
 
   public static DeleteScheduledTransferUseCase deleteScheduledTransferUseCase(UseCaseModule instance,
       UserDao userDao, TransferApi api, GripBus bus, TaskExecutor taskExecutor,
       DispatcherProvider dispatchers) {
     // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     // null, so callers of get() never receive null.
     return Preconditions.checkNotNullFromProvides(instance.deleteScheduledTransferUseCase(userDao, api, bus, taskExecutor, dispatchers));
   }
 }

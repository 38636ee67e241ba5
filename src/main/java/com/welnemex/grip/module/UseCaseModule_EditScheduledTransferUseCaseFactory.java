/*
 * Provides EditScheduledTransferUseCase objects to Dagger. UseCaseModule does the construction
 * from a user DAO, a transfer API, an event bus, a task executor and a dispatcher provider. Each
 * provider is stored at construction, and get() resolves all five before passing them through the
 * static helper to the module, whose result must not be null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_EditScheduledTransferUseCaseFactory
     implements Factory<EditScheduledTransferUseCase> {
   /**
    * Stored unchanged with no null check here, so a null module fails only when get() runs.
    */
   private final UseCaseModule module;
 
   private final Provider<UserDao> userDaoProvider;
 
   private final Provider<TransferApi> apiProvider;
 
   private final Provider<GripBus> busProvider;
 
   private final Provider<TaskExecutor> taskExecutorProvider;
 
   private final Provider<DispatcherProvider> dispatchersProvider;
 
   public UseCaseModule_EditScheduledTransferUseCaseFactory(UseCaseModule module,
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
   public EditScheduledTransferUseCase get() {
     // No result is cached. Every call re-resolves the five providers and asks the module for a
     // use case, so any scoping comes from the providers or the module.
     return editScheduledTransferUseCase(module, userDaoProvider.get(), apiProvider.get(), busProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
   }
 
   public static UseCaseModule_EditScheduledTransferUseCaseFactory create(UseCaseModule module,
       Provider<UserDao> userDaoProvider, Provider<TransferApi> apiProvider,
       Provider<GripBus> busProvider, Provider<TaskExecutor> taskExecutorProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     // Static twin of the constructor, taking the same arguments in the same order.
     return new UseCaseModule_EditScheduledTransferUseCaseFactory(module, userDaoProvider, apiProvider, busProvider, taskExecutorProvider, dispatchersProvider);
   }
 
   public static EditScheduledTransferUseCase editScheduledTransferUseCase(UseCaseModule instance,
       UserDao userDao, TransferApi api, GripBus bus, TaskExecutor taskExecutor,
       DispatcherProvider dispatchers) {
     // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
     return Preconditions.checkNotNullFromProvides(instance.editScheduledTransferUseCase(userDao, api, bus, taskExecutor, dispatchers));
   }
 }

/*
 * Feeds GetBillPayConfigurationUseCase into the Dagger graph. The factory keeps the module plus
 * providers for a user DAO, the bill-pay configuration network service and dispatchers, and on
 * get() it resolves them and lets UseCaseModule build the use case. The static helper performs the
 * module call and fails with a NullPointerException if it yields null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetBillPayConfigurationUseCaseFactory
     implements Factory<GetBillPayConfigurationUseCase> {
   private final UseCaseModule module;
 
   private final Provider<UserDao> userDaoProvider;
 
   private final Provider<BillPayConfigurationNetworkService> networkServiceProvider;
 
   private final Provider<DispatcherProvider> dispatchersProvider;
 
   public UseCaseModule_GetBillPayConfigurationUseCaseFactory(UseCaseModule module,
       Provider<UserDao> userDaoProvider,
       Provider<BillPayConfigurationNetworkService> networkServiceProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     // Fields are assigned once and never reassigned, so one factory can serve many get() calls.
     this.module = module;
     this.userDaoProvider = userDaoProvider;
     this.networkServiceProvider = networkServiceProvider;
     this.dispatchersProvider = dispatchersProvider;
   }
 
   @Override
   public GetBillPayConfigurationUseCase get() {
     // Arguments are passed as user DAO, network service, dispatchers, matching the module method.
     // Each call resolves them again.
     return getBillPayConfigurationUseCase(module, userDaoProvider.get(), networkServiceProvider.get(), dispatchersProvider.get());
   }
 
   public static UseCaseModule_GetBillPayConfigurationUseCaseFactory create(UseCaseModule module,
       Provider<UserDao> userDaoProvider,
       Provider<BillPayConfigurationNetworkService> networkServiceProvider,
       Provider<DispatcherProvider> dispatchersProvider) {
     return new UseCaseModule_GetBillPayConfigurationUseCaseFactory(module, userDaoProvider, networkServiceProvider, dispatchersProvider);
   }
 
   /**
    * Callers that already hold resolved dependencies can use this directly. The module instance
    * must be non-null, or the call throws.
    */
   public static GetBillPayConfigurationUseCase getBillPayConfigurationUseCase(UseCaseModule instance,
       UserDao userDao, BillPayConfigurationNetworkService networkService,
       DispatcherProvider dispatchers) {
     return Preconditions.checkNotNullFromProvides(instance.getBillPayConfigurationUseCase(userDao, networkService, dispatchers));
   }
 }

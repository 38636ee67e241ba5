/*
 * Hands out GetDepositAccountsUseCase instances built by UseCaseModule from a deposit-account API,
 * an API error handler, a user DAO and a dispatcher provider. The providers are stored when the
 * factory is made. get() resolves all four and passes them, with the module, to the static helper,
 * which runs the module method and turns a null result into a NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetDepositAccountsUseCaseFactory
     implements Factory<GetDepositAccountsUseCase> {
   private final UseCaseModule module;
 
   private final Provider<DepositAccountApi> apiProvider;
 
   private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;
 
   private final Provider<UserDao> userDaoProvider;
 
   private final Provider<DispatcherProvider> dispatcherProvider;
 
   public UseCaseModule_GetDepositAccountsUseCaseFactory(UseCaseModule module,
       Provider<DepositAccountApi> apiProvider,
       Provider<DefaultApiErrorHandler> apiErrorHandlerProvider,
       Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
     this.module = module;
     this.apiProvider = apiProvider;
     this.apiErrorHandlerProvider = apiErrorHandlerProvider;
     this.userDaoProvider = userDaoProvider;
     this.dispatcherProvider = dispatcherProvider;
   }
 
   @Override
   public GetDepositAccountsUseCase get() {
     // Providers are resolved as API, error handler, DAO, dispatchers, so the API comes first and
     // the DAO third, matching this module method's parameter list. No instance is kept between
     // calls.
     return getDepositAccountsUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), userDaoProvider.get(), dispatcherProvider.get());
   }
 
   public static UseCaseModule_GetDepositAccountsUseCaseFactory create(UseCaseModule module,
       Provider<DepositAccountApi> apiProvider,
       Provider<DefaultApiErrorHandler> apiErrorHandlerProvider,
       Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
     // Equivalent to the constructor with the same five arguments; nothing is resolved until
     // get().
     return new UseCaseModule_GetDepositAccountsUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, userDaoProvider, dispatcherProvider);
   }

   public static GetDepositAccountsUseCase getDepositAccountsUseCase(UseCaseModule instance,
       DepositAccountApi api, DefaultApiErrorHandler apiErrorHandler, UserDao userDao,
       DispatcherProvider dispatcher) {
     // The non-null check ensures get() never returns a null from the module.
     return Preconditions.checkNotNullFromProvides(instance.getDepositAccountsUseCase(api, apiErrorHandler, userDao, dispatcher));
   }
 }

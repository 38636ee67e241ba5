/*
 * Builds DismissUsernamePasswordVerificationUseCase instances for Dagger by delegating to
 * UseCaseModule with a verification API, a user DAO and an error handler. The constructor captures
 * the providers. get() resolves them and routes them through the static helper, which invokes the
 * module and requires a non-null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory
     implements Factory<DismissUsernamePasswordVerificationUseCase> {
   private final UseCaseModule module;
 
   private final Provider<VerificationApi> apiProvider;
 
   private final Provider<UserDao> userDaoProvider;
 
   private final Provider<DefaultApiErrorHandler> handlerProvider;
 
   public UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory(UseCaseModule module,
       Provider<VerificationApi> apiProvider, Provider<UserDao> userDaoProvider,
       Provider<DefaultApiErrorHandler> handlerProvider) {
     this.module = module;
     this.apiProvider = apiProvider;
     this.userDaoProvider = userDaoProvider;
     this.handlerProvider = handlerProvider;
   }
 
   @Override
   public DismissUsernamePasswordVerificationUseCase get() {
     // Providers are resolved in the module's parameter order: API, then DAO, then handler. No
     // instance is kept between calls.
     return dismissUsernamePasswordVerificationUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get());
   }
 
   public static UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory create(
       UseCaseModule module, Provider<VerificationApi> apiProvider,
       Provider<UserDao> userDaoProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
     return new UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider);
   }
 
   /**
    * This can be called directly when the three dependencies are already in hand, bypassing the
    * providers.
    */
   public static DismissUsernamePasswordVerificationUseCase dismissUsernamePasswordVerificationUseCase(
       UseCaseModule instance, VerificationApi api, UserDao userDao,
       DefaultApiErrorHandler handler) {
     // A null from the module method surfaces here as a NullPointerException rather than being
     // passed on.
     return Preconditions.checkNotNullFromProvides(instance.dismissUsernamePasswordVerificationUseCase(api, userDao, handler));
   }
 }

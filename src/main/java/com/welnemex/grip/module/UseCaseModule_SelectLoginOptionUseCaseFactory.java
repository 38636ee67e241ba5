/*
 * Builds a SelectLoginOptionUseCase from a SignInApi, a UserDao, a DefaultApiErrorHandler and a
 * DispatcherProvider. get() pulls each from its Provider and routes them through the static
 * selectLoginOptionUseCase, which calls UseCaseModule.selectLoginOptionUseCase and rejects a null
 * result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SelectLoginOptionUseCaseFactory implements Factory<SelectLoginOptionUseCase> {
  private final UseCaseModule module;

  private final Provider<SignInApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * A Provider whose resolved value is the DispatcherProvider handed to the module.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_SelectLoginOptionUseCaseFactory(UseCaseModule module,
      Provider<SignInApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SelectLoginOptionUseCase get() {
    // Dependencies are resolved at call time in argument order, api first and dispatcher last, and
    // nothing is kept between calls, so repeated get() calls reach the module each time.
    return selectLoginOptionUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the four Providers without resolving any of them.
   */
  public static UseCaseModule_SelectLoginOptionUseCaseFactory create(UseCaseModule module,
      Provider<SignInApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_SelectLoginOptionUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  /**
   * Callers that already have resolved instances can call this without going through get().
   */
  public static SelectLoginOptionUseCase selectLoginOptionUseCase(UseCaseModule module,
      SignInApi api, UserDao userDao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcherProvider) {
    // The module's result must be non-null; null raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.selectLoginOptionUseCase(api, userDao, handler, dispatcherProvider));
  }
}

/*
 * Supplies ValidateUsernameDuringSignInUseCase by passing a SignInApi and a
 * DefaultApiErrorHandler, each taken from its Provider, to
 * LoginModule.validateUsernameDuringSignInUseCase. get() resolves both on each call and does not
 * cache.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ValidateUsernameDuringSignInUseCaseFactory implements Factory<ValidateUsernameDuringSignInUseCase> {
  private final LoginModule module;

  private final Provider<SignInApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  public LoginModule_ValidateUsernameDuringSignInUseCaseFactory(LoginModule module,
      Provider<SignInApi> apiProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ValidateUsernameDuringSignInUseCase get() {
    // The api is fetched before the handler. If either Provider throws, the module is never
    // called.
    return validateUsernameDuringSignInUseCase(module, apiProvider.get(), handlerProvider.get());
  }

  public static LoginModule_ValidateUsernameDuringSignInUseCaseFactory create(LoginModule module,
      Provider<SignInApi> apiProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
    return new LoginModule_ValidateUsernameDuringSignInUseCaseFactory(module, apiProvider, handlerProvider);
  }

  public static ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase(
      LoginModule instance, SignInApi api, DefaultApiErrorHandler handler) {
    // A null from the module method is turned into a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.validateUsernameDuringSignInUseCase(api, handler));
  }
}

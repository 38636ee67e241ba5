/*
 * Supplies GetUsernameRulesDuringSignInUseCase instances by passing a sign-in API and an error
 * handler to LoginModule.getUsernameRulesDuringSignInUseCase. get() resolves both Providers on
 * every call and delegates to the static helper, which rejects a null from the module method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_GetUsernameRulesDuringSignInUseCaseFactory implements Factory<GetUsernameRulesDuringSignInUseCase> {
  private final LoginModule module;

  private final Provider<SignInApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  public LoginModule_GetUsernameRulesDuringSignInUseCaseFactory(LoginModule module,
      Provider<SignInApi> apiProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GetUsernameRulesDuringSignInUseCase get() {
    // The API Provider is resolved before the handler Provider, and both are resolved again on
    // each get().
    return getUsernameRulesDuringSignInUseCase(module, apiProvider.get(), handlerProvider.get());
  }

  public static LoginModule_GetUsernameRulesDuringSignInUseCaseFactory create(LoginModule module,
      Provider<SignInApi> apiProvider, Provider<DefaultApiErrorHandler> handlerProvider) {
    return new LoginModule_GetUsernameRulesDuringSignInUseCaseFactory(module, apiProvider, handlerProvider);
  }

  public static GetUsernameRulesDuringSignInUseCase getUsernameRulesDuringSignInUseCase(
      LoginModule instance, SignInApi api, DefaultApiErrorHandler handler) {
    // checkNotNullFromProvides throws NullPointerException rather than returning a null use case.
    return Preconditions.checkNotNullFromProvides(instance.getUsernameRulesDuringSignInUseCase(api, handler));
  }
}

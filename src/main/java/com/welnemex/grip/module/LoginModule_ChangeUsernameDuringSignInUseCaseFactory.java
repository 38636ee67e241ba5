/*
 * Supplies ChangeUsernameDuringSignInUseCase instances from LoginModule, combining the sign-in
 * API, an error handler, an existing-signed-in-user detector and the sign-in success processor.
 * The constructor and create() store the module and one Provider per dependency. get() resolves
 * the Providers in argument order and hands them to the static changeUsernameDuringSignInUseCase
 * helper, which calls the module method and turns a null return into a NullPointerException. Each
 * get() repeats the whole sequence.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ChangeUsernameDuringSignInUseCaseFactory implements Factory<ChangeUsernameDuringSignInUseCase> {
  /**
   * This is a LoginModule, not the LibraryModule used by the service factories above, so the use
   * case is built by LoginModule's changeUsernameDuringSignInUseCase method.
   */
  private final LoginModule module;

  private final Provider<SignInApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public LoginModule_ChangeUsernameDuringSignInUseCaseFactory(LoginModule module,
      Provider<SignInApi> apiProvider, Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
    this.existingSignedInUserDetectorProvider = existingSignedInUserDetectorProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public ChangeUsernameDuringSignInUseCase get() {
    // The detector and processor Providers are resolved after the API and handler. If resolving
    // any of them throws, no use case is built.
    return changeUsernameDuringSignInUseCase(module, apiProvider.get(), handlerProvider.get(), existingSignedInUserDetectorProvider.get(), signInSuccessProcessorProvider.get());
  }

  public static LoginModule_ChangeUsernameDuringSignInUseCaseFactory create(LoginModule module,
      Provider<SignInApi> apiProvider, Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new LoginModule_ChangeUsernameDuringSignInUseCaseFactory(module, apiProvider, handlerProvider, existingSignedInUserDetectorProvider, signInSuccessProcessorProvider);
  }

  /**
   * Callers that already hold the four dependencies can call this directly and skip the Providers.
   */
  public static ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase(
      LoginModule instance, SignInApi api, DefaultApiErrorHandler handler,
      ExistingSignedInUserDetector existingSignedInUserDetector,
      SignInSuccessProcessor signInSuccessProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.changeUsernameDuringSignInUseCase(api, handler, existingSignedInUserDetector, signInSuccessProcessor));
  }
}

/*
 * Builds the sign-in two-factor code verification use case from a network service, a dispatcher
 * provider and a sign-in success processor passed to the TwoFactorDi module. Providers are
 * recorded at construction and resolved only in get(), which hands them to the static
 * signInTwoFactorCodeVerificationUseCase. That method makes the module call and rejects null. Here
 * the dispatcher provider comes second and the success processor third, the reverse of the
 * settings verification factory, so argument lists written for one factory do not match the other.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory implements Factory<SignInTwoFactorCodeVerificationUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public SignInTwoFactorCodeVerificationUseCase get() {
    // Providers are resolved in argument order (network service, dispatcher provider, then success
    // processor) once per get(), with no value kept between calls.
    return signInTwoFactorCodeVerificationUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProvider.get(), signInSuccessProcessorProvider.get());
  }

  public static TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory create(
      TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProvider, signInSuccessProcessorProvider);
  }

  public static SignInTwoFactorCodeVerificationUseCase signInTwoFactorCodeVerificationUseCase(
      TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService,
      DispatcherProvider dispatcherProvider,
      SignInSuccessProcessor signInSuccessProcessor) {
    // A null module result triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.signInTwoFactorCodeVerificationUseCase(twoFactorNetworkService, dispatcherProvider, signInSuccessProcessor));
  }
}

/*
 * Supplies the settings-side two-factor verification use case by passing a network service, a
 * sign-in success processor and a dispatcher provider to the TwoFactorDi module. Providers are
 * stored at construction and resolved only in get(), which delegates to the static
 * settingsTwoFactorVerificationUseCase. That method calls the module and throws on null. The
 * dependencies match those of the sign-in verification factory, but here the success processor
 * comes second and the dispatcher provider last, and that order holds in the constructor, create,
 * get() and the static method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory implements Factory<SettingsTwoFactorVerificationUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsTwoFactorVerificationUseCase get() {
    // Resolution follows the argument list: network service, success processor, then dispatcher
    // provider, each once per get().
    return settingsTwoFactorVerificationUseCase(module, twoFactorNetworkServiceProvider.get(), signInSuccessProcessorProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory(module, twoFactorNetworkServiceProvider, signInSuccessProcessorProvider, dispatcherProvider);
  }

  public static SettingsTwoFactorVerificationUseCase settingsTwoFactorVerificationUseCase(
      TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService,
      SignInSuccessProcessor signInSuccessProcessor, DispatcherProvider dispatcherProvider) {
    // The module result is null-checked, and a null turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorVerificationUseCase(twoFactorNetworkService, signInSuccessProcessor, dispatcherProvider));
  }
}

/*
 * Supplies a TwoFactorVerificationViewModel.Factory to the dependency graph by delegating to a
 * method on a TwoFactorDi instance. The constructor only stores the module and three providers,
 * and nothing is resolved until get() runs. get() pulls a SendTwoFactorAuthMethodUseCase, a
 * SignInTwoFactorCodeVerificationUseCase and a TwoFactorEnrollmentsRepository from their providers
 * and hands them to the static helper. The helper calls the module method and rejects a null
 * result. create and the constructor are interchangeable ways to build this object.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory implements Factory<TwoFactorVerificationViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

  private final Provider<SignInTwoFactorCodeVerificationUseCase> verifyTwoFactorAuthUseCaseProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  public TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory(TwoFactorDi module,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SignInTwoFactorCodeVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    this.module = module;
    this.sendTwoFactorAuthMethodUseCaseProvider = sendTwoFactorAuthMethodUseCaseProvider;
    this.verifyTwoFactorAuthUseCaseProvider = verifyTwoFactorAuthUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
  }

  @Override
  public TwoFactorVerificationViewModel.Factory get() {
    // Arguments are evaluated left to right, so the three providers are queried in this order
    // before the module method runs. If any provider throws, the module method is never reached.
    // Nothing is cached here, so each call invokes the module method again.
    return twoFactorVerificationViewModelFactory(module, sendTwoFactorAuthMethodUseCaseProvider.get(), verifyTwoFactorAuthUseCaseProvider.get(), enrollmentRepositoryProvider.get());
  }

  public static TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory create(
      TwoFactorDi module,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SignInTwoFactorCodeVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    return new TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory(module, sendTwoFactorAuthMethodUseCaseProvider, verifyTwoFactorAuthUseCaseProvider, enrollmentRepositoryProvider);
  }

  public static TwoFactorVerificationViewModel.Factory twoFactorVerificationViewModelFactory(
      TwoFactorDi instance, SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase,
      SignInTwoFactorCodeVerificationUseCase verifyTwoFactorAuthUseCase,
      TwoFactorEnrollmentsRepository enrollmentRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null and
    // otherwise returns the value unchanged, so callers of get() never receive null from this
    // path.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorVerificationViewModelFactory(sendTwoFactorAuthMethodUseCase, verifyTwoFactorAuthUseCase, enrollmentRepository));
  }
}

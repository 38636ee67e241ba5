/*
 * Supplies the intro view model factory by resolving the enrollments use case and passing it to
 * the TwoFactorDi module. get() resolves it and delegates to the static introViewModelFactory,
 * which rejects a null module result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_IntroViewModelFactoryFactory implements Factory<TwoFactorIntroViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

  public TwoFactorDi_IntroViewModelFactoryFactory(TwoFactorDi module,
      Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider) {
    // Stores the provider only; the use case is not created until get() runs.
    this.module = module;
    this.getEnrollmentsUseCaseProvider = getEnrollmentsUseCaseProvider;
  }

  @Override
  public TwoFactorIntroViewModel.Factory get() {
    // Exactly one provider call and one module call per get(); nothing is kept between calls.
    return introViewModelFactory(module, getEnrollmentsUseCaseProvider.get());
  }

  public static TwoFactorDi_IntroViewModelFactoryFactory create(TwoFactorDi module,
      Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider) {
    return new TwoFactorDi_IntroViewModelFactoryFactory(module, getEnrollmentsUseCaseProvider);
  }

  public static TwoFactorIntroViewModel.Factory introViewModelFactory(TwoFactorDi instance,
      GetTwoFactorEnrollmentsUseCase getEnrollmentsUseCase) {
    // A null result from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.introViewModelFactory(getEnrollmentsUseCase));
  }
}

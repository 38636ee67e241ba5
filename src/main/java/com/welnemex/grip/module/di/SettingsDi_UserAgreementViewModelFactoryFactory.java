/*
 * Provides the single user-agreement view-model factory by passing a view-state use case to the
 * SettingsDi module. get looks up the use case on each call and forwards it through the static
 * helper. There, a null result from the module is turned into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_UserAgreementViewModelFactoryFactory implements Factory<UserAgreementViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<UserAgreementViewStateUseCase> userAgreementViewStateUseCaseProvider;

  public SettingsDi_UserAgreementViewModelFactoryFactory(SettingsDi module,
      Provider<UserAgreementViewStateUseCase> userAgreementViewStateUseCaseProvider) {
    this.module = module;
    this.userAgreementViewStateUseCaseProvider = userAgreementViewStateUseCaseProvider;
  }

  @Override
  public UserAgreementViewModel.Factory get() {
    // No instance is kept between calls, so each get asks the provider and the module again.
    return userAgreementViewModelFactory(module, userAgreementViewStateUseCaseProvider.get());
  }

  public static SettingsDi_UserAgreementViewModelFactoryFactory create(SettingsDi module,
      Provider<UserAgreementViewStateUseCase> userAgreementViewStateUseCaseProvider) {
    // Passes both arguments straight to the constructor and adds no validation.
    return new SettingsDi_UserAgreementViewModelFactoryFactory(module, userAgreementViewStateUseCaseProvider);
  }

  public static UserAgreementViewModel.Factory userAgreementViewModelFactory(SettingsDi instance,
      UserAgreementViewStateUseCase uavsuc) {
    return Preconditions.checkNotNullFromProvides(instance.userAgreementViewModelFactory(uavsuc));
  }
}

/*
 * Supplies the user-agreement list view-model factory by combining a use case that observes the
 * list's view state with a dispatcher provider through the SettingsDi module. The stored providers
 * are resolved only when get runs, once each per call. The resulting values go through the static
 * helper, which invokes the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_UserAgreementListViewModelFactoryFactory implements Factory<UserAgreementListViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<ObserveUserAgreementListViewStateUseCase> useCaseProvider;

  /**
   * Resolved alongside the use case on every get. A failure here surfaces after the use case
   * provider has already been queried, because Java evaluates the arguments left to right.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_UserAgreementListViewModelFactoryFactory(SettingsDi module,
      Provider<ObserveUserAgreementListViewStateUseCase> useCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserAgreementListViewModel.Factory get() {
    return userAgreementListViewModelFactory(module, useCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_UserAgreementListViewModelFactoryFactory create(SettingsDi module,
      Provider<ObserveUserAgreementListViewStateUseCase> useCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_UserAgreementListViewModelFactoryFactory(module, useCaseProvider, dispatchersProvider);
  }

  public static UserAgreementListViewModel.Factory userAgreementListViewModelFactory(
      SettingsDi instance, ObserveUserAgreementListViewStateUseCase oualvsuc,
      DispatcherProvider dispatchersProvider) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.userAgreementListViewModelFactory(oualvsuc, dispatchersProvider));
  }
}

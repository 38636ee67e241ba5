/*
 * Supplies SettingsListViewModel.Factory objects to a Dagger graph by calling the
 * settingsListViewModelFactory method of a SettingsDi module instance. The constructor, or the
 * static create method, stores the module and five providers. get() then pulls one value from each
 * provider and passes them, with the module, to the static settingsListViewModelFactory helper.
 * That helper forwards the values to the module in the same order and rejects a null result
 * through Preconditions.checkNotNullFromProvides. No instance is cached here, so each get() call
 * asks every provider again and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsListViewModelFactoryFactory implements Factory<SettingsListViewModel.Factory> {
  /**
   * Module whose settingsListViewModelFactory method builds the result. It is not checked for null
   * here, so a null module fails with a NullPointerException only when get() runs.
   */
  private final SettingsDi module;

  private final Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider;

  private final Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider;

  private final Provider<DarkModeSettingManager> darkModeSettingManagerProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsListViewModelFactoryFactory(SettingsDi module,
      Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider,
      Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeSettingsListViewStateUseCaseProvider = observeSettingsListViewStateUseCaseProvider;
    this.getFeedbackUseCaseProvider = getFeedbackUseCaseProvider;
    this.darkModeSettingManagerProvider = darkModeSettingManagerProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsListViewModel.Factory get() {
    // Providers are read left to right in parameter order, the observe-state use case first and
    // the dispatchers last, each time this method runs.
    return settingsListViewModelFactory(module, observeSettingsListViewStateUseCaseProvider.get(), getFeedbackUseCaseProvider.get(), darkModeSettingManagerProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsListViewModelFactoryFactory create(SettingsDi module,
      Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider,
      Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsListViewModelFactoryFactory(module, observeSettingsListViewStateUseCaseProvider, getFeedbackUseCaseProvider, darkModeSettingManagerProvider, getInstitutionLinkUrlUseCaseProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies skip the providers. A module method
   * that returns null ends in a NullPointerException instead of a null factory.
   */
  public static SettingsListViewModel.Factory settingsListViewModelFactory(SettingsDi instance,
      ObserveSettingsListViewStateUseCase observeSettingsListViewStateUseCase,
      GetFeedbackUseCase getFeedbackUseCase,
      DarkModeSettingManager darkModeSettingManager,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.settingsListViewModelFactory(observeSettingsListViewStateUseCase, getFeedbackUseCase, darkModeSettingManager, getInstitutionLinkUrlUseCase, dispatchers));
  }
}

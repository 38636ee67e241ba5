/*
 * Supplies the DeveloperOptionsFragmentFactory. It combines the developer-options view-model
 * factory, the institution-configuration view-model factory, an AppThemeManager and an
 * InstitutionThemesProvider, all resolved from providers when get() runs. The resolved values pass
 * through the static fragmentFactory method to DeveloperOptionsDi, whose result must not be null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeveloperOptionsDi_FragmentFactoryFactory implements Factory<DeveloperOptionsFragmentFactory> {
  private final DeveloperOptionsDi module;

  /**
   * Resolving this provider may in turn run a factory for DeveloperOptionsViewModel.Factory, so
   * those dependencies are created during this class's get().
   */
  private final Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;

  private final Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  /**
   * Named themesProvider, but it holds a provider of InstitutionThemesProvider, whose value is
   * passed as the themes argument.
   */
  private final Provider<InstitutionThemesProvider> themesProvider;

  public DeveloperOptionsDi_FragmentFactoryFactory(DeveloperOptionsDi module,
      Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider,
      Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<InstitutionThemesProvider> themesProvider) {
    this.module = module;
    this.developerOptionsViewModelFactoryProvider = developerOptionsViewModelFactoryProvider;
    this.institutionConfigurationViewModelFactoryProvider = institutionConfigurationViewModelFactoryProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.themesProvider = themesProvider;
  }

  @Override
  public DeveloperOptionsFragmentFactory get() {
    // Each call resolves all four providers again and asks the module for a new fragment factory;
    // any scoping must come from the providers or the module.
    return fragmentFactory(module, developerOptionsViewModelFactoryProvider.get(), institutionConfigurationViewModelFactoryProvider.get(), appThemeManagerProvider.get(), themesProvider.get());
  }

  public static DeveloperOptionsDi_FragmentFactoryFactory create(DeveloperOptionsDi module,
      Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider,
      Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<InstitutionThemesProvider> themesProvider) {
    return new DeveloperOptionsDi_FragmentFactoryFactory(module, developerOptionsViewModelFactoryProvider, institutionConfigurationViewModelFactoryProvider, appThemeManagerProvider, themesProvider);
  }

  /**
   * Usable directly by a caller that already holds the four dependencies.
   */
  public static DeveloperOptionsFragmentFactory fragmentFactory(DeveloperOptionsDi instance,
      DeveloperOptionsViewModel.Factory developerOptionsViewModelFactory,
      DeveloperInstitutionConfigurationViewModel.Factory institutionConfigurationViewModelFactory,
      AppThemeManager appThemeManager, InstitutionThemesProvider themes) {
    // A null result from DeveloperOptionsDi is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(developerOptionsViewModelFactory, institutionConfigurationViewModelFactory, appThemeManager, themes));
  }
}

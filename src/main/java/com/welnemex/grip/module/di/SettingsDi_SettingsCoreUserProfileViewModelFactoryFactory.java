/*
 * Supplies Dagger with a SettingsCoreUserProfileViewModelFactory that the SettingsDi module builds
 * from five dependencies: the observed user, the observed primary institution, the user's phone
 * numbers, an organization summary lookup and a DispatcherProvider. The instance keeps the module
 * and one Provider per dependency. get() resolves them all left to right, then calls the static
 * method, which forwards them to the module and checks that the result is not null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory implements Factory<SettingsCoreUserProfileViewModelFactory> {
  private final SettingsDi module;

  /**
   * The same ObserveUserUseCase type is also injected into the aggregation profile factory.
   * Whether both receive one shared instance depends on its binding, not on this class.
   */
  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider;

  private final Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory(SettingsDi module,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider,
      Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getUserPhoneNumbersUseCaseProvider = getUserPhoneNumbersUseCaseProvider;
    this.getOrganizationSummaryUseCaseProvider = getOrganizationSummaryUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsCoreUserProfileViewModelFactory get() {
    // Nothing is cached, so two get() calls mean ten provider lookups and two module calls;
    // repeated requests rely on the module or on scoping for reuse.
    return settingsCoreUserProfileViewModelFactory(module, observeUserUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), getUserPhoneNumbersUseCaseProvider.get(), getOrganizationSummaryUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory create(SettingsDi module,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider,
      Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Only stores the arguments; none of the five providers is called until get().
    return new SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory(module, observeUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getUserPhoneNumbersUseCaseProvider, getOrganizationSummaryUseCaseProvider, dispatchersProvider);
  }

  public static SettingsCoreUserProfileViewModelFactory settingsCoreUserProfileViewModelFactory(
      SettingsDi instance, ObserveUserUseCase observeUserUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      GetUserPhoneNumbersUseCase getUserPhoneNumbersUseCase,
      GetOrganizationSummaryUseCase getOrganizationSummaryUseCase,
      DispatcherProvider dispatchers) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
    // of get() can rely on a non-null factory.
    return Preconditions.checkNotNullFromProvides(instance.settingsCoreUserProfileViewModelFactory(observeUserUseCase, observePrimaryInstitutionUseCase, getUserPhoneNumbersUseCase, getOrganizationSummaryUseCase, dispatchers));
  }
}

/*
 * Supplies an InstitutionAccountSettingsViewModelFactory by pulling nine dependencies from their
 * providers and passing them, with the SettingsDi module, to the module's own builder method. The
 * constructor stores the module and the providers, and every lookup waits until get() is called.
 * get() then delegates to the static method, which callers that already hold concrete instances
 * can also use directly. The module's return value is checked for null before it is handed back,
 * so a module method that returns null fails here rather than later on the settings screen.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory;
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory so the container can ask for the view model factory through the ordinary
 * Provider get() call without knowing which module method builds it.
 */
public final class SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory implements Factory<InstitutionAccountSettingsViewModelFactory> {
  /**
   * The module whose institutionAccountSettingsViewModelFactory method does the actual
   * construction; it is passed in rather than created here, so the same module instance backs
   * every get() call on this object.
   */
  private final SettingsDi module;

  private final Provider<GetInstitutionAccountsSettingsUseCase> accountSettingsUseCaseProvider;

  private final Provider<GetInstitutionAccountManageAlertsStateUseCase> alertManagementUseCaseProvider;

  private final Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider;

  private final Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  /**
   * Its type differs from the link URL use case provider above it, so the two link providers
   * cannot be swapped in the argument lists without a compile error.
   */
  private final Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Only stores references; no provider is called here, so building this object does not create
   * any dependency, and a failing provider only shows up once get() runs.
   */
  public SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory(SettingsDi module,
      Provider<GetInstitutionAccountsSettingsUseCase> accountSettingsUseCaseProvider,
      Provider<GetInstitutionAccountManageAlertsStateUseCase> alertManagementUseCaseProvider,
      Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider,
      Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.accountSettingsUseCaseProvider = accountSettingsUseCaseProvider;
    this.alertManagementUseCaseProvider = alertManagementUseCaseProvider;
    this.updateRunningBalanceEnabledUseCaseProvider = updateRunningBalanceEnabledUseCaseProvider;
    this.institutionDeleteUseCaseProvider = institutionDeleteUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkForAccountUrlUseCaseProvider = getInstitutionLinkForAccountUrlUseCaseProvider;
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public InstitutionAccountSettingsViewModelFactory get() {
    // Each call asks all nine providers again, from left to right in argument order, and returns
    // whatever the module builds. This class keeps no instance, so whether callers share one view
    // model factory depends on the providers or on the module method.
    return institutionAccountSettingsViewModelFactory(module, accountSettingsUseCaseProvider.get(), alertManagementUseCaseProvider.get(), updateRunningBalanceEnabledUseCaseProvider.get(), institutionDeleteUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkForAccountUrlUseCaseProvider.get(), updateAccountUseCaseProvider.get(), dispatchersProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Static entry point that wraps the constructor one to one and keeps the same parameter order,
   * so both ways of building this object give the same unresolved-provider state.
   */
  public static SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory create(SettingsDi module,
      Provider<GetInstitutionAccountsSettingsUseCase> accountSettingsUseCaseProvider,
      Provider<GetInstitutionAccountManageAlertsStateUseCase> alertManagementUseCaseProvider,
      Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider,
      Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory(module, accountSettingsUseCaseProvider, alertManagementUseCaseProvider, updateRunningBalanceEnabledUseCaseProvider, institutionDeleteUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, updateAccountUseCaseProvider, dispatchersProvider, developerOptionsManagerProvider);
  }

  public static InstitutionAccountSettingsViewModelFactory institutionAccountSettingsViewModelFactory(
      SettingsDi instance, GetInstitutionAccountsSettingsUseCase accountSettingsUseCase,
      GetInstitutionAccountManageAlertsStateUseCase alertManagementUseCase,
      UpdateRunningBalanceEnabledUseCase updateRunningBalanceEnabledUseCase,
      InstitutionDeleteUseCase institutionDeleteUseCase,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      GetInstitutionLinkForAccountUrlUseCase getInstitutionLinkForAccountUrlUseCase,
      UpdateAccountUseCase updateAccountUseCase, DispatcherProvider dispatchers,
      DeveloperOptionsManager developerOptionsManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. The
    // incoming arguments are not checked here, so a null from a provider reaches the module
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.institutionAccountSettingsViewModelFactory(accountSettingsUseCase, alertManagementUseCase, updateRunningBalanceEnabledUseCase, institutionDeleteUseCase, getInstitutionLinkUrlUseCase, getInstitutionLinkForAccountUrlUseCase, updateAccountUseCase, dispatchers, developerOptionsManager));
  }
}

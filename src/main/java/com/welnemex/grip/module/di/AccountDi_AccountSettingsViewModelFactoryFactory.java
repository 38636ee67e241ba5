/*
 * Supplies AccountSettingsViewModelFactory instances by resolving six use-case and dispatcher
 * providers and handing the results to AccountDi.accountSettingsViewModelFactory. The constructor
 * or create stores the module and the providers. get() then pulls one instance from each provider
 * and passes them to the static accountSettingsViewModelFactory method, which calls the module and
 * rejects a null return. This class caches nothing, so every get() call leads to a new module
 * call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountSettingsViewModelFactoryFactory implements Factory<AccountSettingsViewModelFactory> {
  /**
   * Module whose accountSettingsViewModelFactory method builds the result; it is stored as given
   * and reused on every get().
   */
  private final AccountDi module;

  private final Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

  private final Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_AccountSettingsViewModelFactoryFactory(AccountDi module,
      Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider,
      Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Fields are assigned without null checks, so a null provider only fails later, as a
    // NullPointerException when get() calls it.
    this.module = module;
    this.getAccountSettingsUseCaseProvider = getAccountSettingsUseCaseProvider;
    this.getAccountSettingsManageAlertsViewStateUseCaseProvider = getAccountSettingsManageAlertsViewStateUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkForAccountUrlUseCaseProvider = getInstitutionLinkForAccountUrlUseCaseProvider;
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountSettingsViewModelFactory get() {
    // Each provider's get() runs once per invocation, left to right in Java's argument evaluation
    // order, so any work those providers do happens before the module method runs; if one throws,
    // the later providers are not consulted and no view model factory is built.
    return accountSettingsViewModelFactory(module, getAccountSettingsUseCaseProvider.get(), getAccountSettingsManageAlertsViewStateUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkForAccountUrlUseCaseProvider.get(), updateAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountSettingsViewModelFactoryFactory create(AccountDi module,
      Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider,
      Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Only wraps the seven arguments in a new factory; no provider is called here, so resolution
    // waits until get().
    return new AccountDi_AccountSettingsViewModelFactoryFactory(module, getAccountSettingsUseCaseProvider, getAccountSettingsManageAlertsViewStateUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, updateAccountUseCaseProvider, dispatchersProvider);
  }

  public static AccountSettingsViewModelFactory accountSettingsViewModelFactory(
      AccountDi instance, GetAccountSettingsUseCase getAccountSettingsUseCase,
      GetAccountSettingsManageAlertsViewStateUseCase getAccountSettingsManageAlertsViewStateUseCase,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      GetInstitutionLinkForAccountUrlUseCase getInstitutionLinkForAccountUrlUseCase,
      UpdateAccountUseCase updateAccountUseCase, DispatcherProvider dispatcherProvider) {
    // Callable without a factory instance when the dependencies are already built;
    // checkNotNullFromProvides returns the module's object unchanged, or throws
    // NullPointerException if the module returned null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.accountSettingsViewModelFactory(getAccountSettingsUseCase, getAccountSettingsManageAlertsViewStateUseCase, getInstitutionLinkUrlUseCase, getInstitutionLinkForAccountUrlUseCase, updateAccountUseCase, dispatcherProvider));
  }
}

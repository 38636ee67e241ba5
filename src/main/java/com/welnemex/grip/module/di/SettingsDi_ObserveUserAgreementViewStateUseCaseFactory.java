/*
 * Supplies the UserAgreementViewStateUseCase type by resolving a dispatcher provider, the EULA
 * manager and the document disclosure manager, then passing them to SettingsDi's
 * observeUserAgreementViewStateUseCase method. The providers are stored at construction and
 * resolved on every get(). The static method both calls the module and checks its result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ObserveUserAgreementViewStateUseCaseFactory implements Factory<UserAgreementViewStateUseCase> {
  private final SettingsDi module;

  /**
   * Holds a Provider of DispatcherProvider. Calling get() on it yields the DispatcherProvider
   * object itself, which goes to the module as the first argument.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  public SettingsDi_ObserveUserAgreementViewStateUseCaseFactory(SettingsDi module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EulaManager> eulaManagerProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
  }

  @Override
  public UserAgreementViewStateUseCase get() {
    // Resolves the dispatcher, the EULA manager and the disclosure manager in that order, the same
    // order as the module's parameters, and keeps nothing between calls.
    return observeUserAgreementViewStateUseCase(module, dispatcherProvider.get(), eulaManagerProvider.get(), documentDisclosureManagerProvider.get());
  }

  public static SettingsDi_ObserveUserAgreementViewStateUseCaseFactory create(SettingsDi module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EulaManager> eulaManagerProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider) {
    return new SettingsDi_ObserveUserAgreementViewStateUseCaseFactory(module, dispatcherProvider, eulaManagerProvider, documentDisclosureManagerProvider);
  }

  public static UserAgreementViewStateUseCase observeUserAgreementViewStateUseCase(SettingsDi instance,
      DispatcherProvider dispatcher, EulaManager eulaManager,
      DocumentDisclosureManager documentDisclosureManager) {
    // Throws a NullPointerException if the module returns null; the arguments are forwarded as
    // given.
    return Preconditions.checkNotNullFromProvides(instance.observeUserAgreementViewStateUseCase(dispatcher, eulaManager, documentDisclosureManager));
  }
}

/*
 * Makes the InstitutionAbilityProvider binding from InstitutionModule available through Dagger's
 * Factory interface. On each get call, it pulls a RequirePrimaryInstitutionUseCase and an
 * ActiveUserEntryProvider from their providers. It passes them with the module to
 * provideInstitutionAbilityProvider, which calls the module method and checks the result for null.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionModule_ProvideInstitutionAbilityProviderFactory implements Factory<InstitutionAbilityProvider> {
  private final InstitutionModule module;

  // Providers are held instead of instances, so each get resolves its dependencies at the moment
  // it is called.
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<ActiveUserEntryProvider> activeUserEntryProvider;

  public InstitutionModule_ProvideInstitutionAbilityProviderFactory(InstitutionModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<ActiveUserEntryProvider> activeUserEntryProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.activeUserEntryProvider = activeUserEntryProvider;
  }

  @Override
  public InstitutionAbilityProvider get() {
    return provideInstitutionAbilityProvider(module, requirePrimaryInstitutionUseCaseProvider.get(), activeUserEntryProvider.get());
  }

  public static InstitutionModule_ProvideInstitutionAbilityProviderFactory create(
      InstitutionModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<ActiveUserEntryProvider> activeUserEntryProvider) {
    return new InstitutionModule_ProvideInstitutionAbilityProviderFactory(module, requirePrimaryInstitutionUseCaseProvider, activeUserEntryProvider);
  }

  public static InstitutionAbilityProvider provideInstitutionAbilityProvider(
      InstitutionModule instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      ActiveUserEntryProvider activeUserEntryProvider) {
    // A null from the module method becomes a NullPointerException here instead of being handed on
    // to whatever requested the InstitutionAbilityProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionAbilityProvider(requirePrimaryInstitutionUseCase, activeUserEntryProvider));
  }
}

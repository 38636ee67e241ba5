/*
 * Supplies DeveloperInstitutionConfigurationViewModel.Factory objects to the dependency graph by
 * delegating to the DeveloperOptionsDi module. The constructor or create stores the module and
 * four providers without calling them. get then resolves a bus, the two primary-institution use
 * cases and dispatchers, and hands them to the static method, which calls the module and rejects a
 * null result. No instance is cached here, so every get call reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory implements Factory<DeveloperInstitutionConfigurationViewModel.Factory> {
  /**
   * Module whose institutionConfigurationViewModelFactory method builds the result; it is called
   * on each get, so a null module fails there with a NullPointerException.
   */
  private final DeveloperOptionsDi module;

  private final Provider<GripBus> busProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory(DeveloperOptionsDi module,
      Provider<GripBus> busProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.updatePrimaryInstitutionUseCaseProvider = updatePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeveloperInstitutionConfigurationViewModel.Factory get() {
    // Arguments are evaluated left to right, so the providers are queried in this order and each
    // one on every call; if any of them throws, the module is never reached.
    return institutionConfigurationViewModelFactory(module, busProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), updatePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order; it only
   * keeps the references and resolves nothing until get.
   */
  public static DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory create(
      DeveloperOptionsDi module, Provider<GripBus> busProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory(module, busProvider, requirePrimaryInstitutionUseCaseProvider, updatePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Usable directly by code that already holds the dependency instances; checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, so callers never get null back.
   */
  public static DeveloperInstitutionConfigurationViewModel.Factory institutionConfigurationViewModelFactory(
      DeveloperOptionsDi instance, GripBus bus,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      UpdatePrimaryInstitutionUseCase updatePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.institutionConfigurationViewModelFactory(bus, requirePrimaryInstitutionUseCase, updatePrimaryInstitutionUseCase, dispatchers));
  }
}

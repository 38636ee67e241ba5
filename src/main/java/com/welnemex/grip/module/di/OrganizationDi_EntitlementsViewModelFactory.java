/*
 * Supplies an EntitlementsViewModelFactory built by the entitlementsViewModel method of an
 * OrganizationDi module. It builds it from two use cases: one for organization user entitlements
 * and one for user account entitlements. The constructor and create() only capture the module and
 * the two providers. get() resolves both use cases and delegates to the static
 * entitlementsViewModel helper, which can also be called directly with already-built use cases.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_EntitlementsViewModelFactory implements Factory<EntitlementsViewModelFactory> {
  private final OrganizationDi module;

  private final Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider;

  private final Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider;

  public OrganizationDi_EntitlementsViewModelFactory(OrganizationDi module,
      Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider,
      Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider) {
    this.module = module;
    this.getOrganizationUserEntitlementsUseCaseProvider = getOrganizationUserEntitlementsUseCaseProvider;
    this.getOrganizationUserAccountEntitlementsUseCaseProvider = getOrganizationUserAccountEntitlementsUseCaseProvider;
  }

  @Override
  public EntitlementsViewModelFactory get() {
    // The user entitlements use case is resolved before the account entitlements one, and both are
    // looked up again on each call. Whether the same use case objects come back each time depends
    // on how those providers are bound, not on this class.
    return entitlementsViewModel(module, getOrganizationUserEntitlementsUseCaseProvider.get(), getOrganizationUserAccountEntitlementsUseCaseProvider.get());
  }

  public static OrganizationDi_EntitlementsViewModelFactory create(OrganizationDi module,
      Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider,
      Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider) {
    return new OrganizationDi_EntitlementsViewModelFactory(module, getOrganizationUserEntitlementsUseCaseProvider, getOrganizationUserAccountEntitlementsUseCaseProvider);
  }

  public static EntitlementsViewModelFactory entitlementsViewModel(OrganizationDi instance,
      GetOrganizationUserEntitlementsUseCase getOrganizationUserEntitlementsUseCase,
      GetOrganizationUserAccountEntitlementsUseCase getOrganizationUserAccountEntitlementsUseCase) {
    // A null from the module method is rejected here with a NullPointerException instead of
    // reaching the code that injects the view-model factory.
    return Preconditions.checkNotNullFromProvides(instance.entitlementsViewModel(getOrganizationUserEntitlementsUseCase, getOrganizationUserAccountEntitlementsUseCase));
  }
}

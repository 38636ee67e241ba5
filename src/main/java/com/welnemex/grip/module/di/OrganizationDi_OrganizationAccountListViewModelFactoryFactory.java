/*
 * Supplies an OrganizationAccountListViewModelFactory by giving a
 * GetOrganizationUserAccountsUseCase and a DispatcherProvider to the
 * organizationAccountListViewModelFactory method of OrganizationDi. The use case it needs is
 * itself produced by another binding, so resolving it here may build that use case together with
 * its network service and dispatchers. The constructor and create() keep only the providers. get()
 * resolves them and calls the static helper.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_OrganizationAccountListViewModelFactoryFactory implements Factory<OrganizationAccountListViewModelFactory> {
  private final OrganizationDi module;

  private final Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_OrganizationAccountListViewModelFactoryFactory(OrganizationDi module,
      Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getOrganizationUserAccountsUseCaseProvider = getOrganizationUserAccountsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OrganizationAccountListViewModelFactory get() {
    // The use case is resolved before the dispatchers, and both are resolved again each time, so
    // repeated calls can produce separate view-model factories unless this binding is scoped.
    return organizationAccountListViewModelFactory(module, getOrganizationUserAccountsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_OrganizationAccountListViewModelFactoryFactory create(
      OrganizationDi module,
      Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_OrganizationAccountListViewModelFactoryFactory(module, getOrganizationUserAccountsUseCaseProvider, dispatchersProvider);
  }

  public static OrganizationAccountListViewModelFactory organizationAccountListViewModelFactory(
      OrganizationDi instance,
      GetOrganizationUserAccountsUseCase getOrganizationUserAccountsUseCase,
      DispatcherProvider dispatchers) {
    // A null view-model factory from the module causes a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.organizationAccountListViewModelFactory(getOrganizationUserAccountsUseCase, dispatchers));
  }
}

/*
 * Builds an OrganizationUsersViewModelFactory for Dagger. get() pulls a
 * GetOrganizationUsersUseCase and a DispatcherProvider from their providers and hands them to the
 * static organizationUserListViewModelFactory, which calls the OrganizationDi module to do the
 * actual construction. Other code can also call that static method directly with values it has
 * already resolved.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_OrganizationUserListViewModelFactoryFactory implements Factory<OrganizationUsersViewModelFactory> {
  /**
   * Module instance whose organizationUserListViewModelFactory method builds the result; it is
   * received from outside and held for the life of this object.
   */
  private final OrganizationDi module;

  private final Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_OrganizationUserListViewModelFactoryFactory(OrganizationDi module,
      Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getOrganizationUsersUseCaseProvider = getOrganizationUsersUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OrganizationUsersViewModelFactory get() {
    // Both providers are queried on every call, use case first and then dispatchers. Nothing is
    // cached in this class, so each get() runs the module method again.
    return organizationUserListViewModelFactory(module, getOrganizationUsersUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_OrganizationUserListViewModelFactoryFactory create(OrganizationDi module,
      Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_OrganizationUserListViewModelFactoryFactory(module, getOrganizationUsersUseCaseProvider, dispatchersProvider);
  }

  public static OrganizationUsersViewModelFactory organizationUserListViewModelFactory(
      OrganizationDi instance, GetOrganizationUsersUseCase getOrganizationUsersUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives null from here.
    return Preconditions.checkNotNullFromProvides(instance.organizationUserListViewModelFactory(getOrganizationUsersUseCase, dispatchers));
  }
}

/*
 * Supplies a UserOverviewViewModelFactory to Dagger. get() resolves a
 * GetOrganizationSummaryUseCase and a DispatcherProvider, and the static
 * userOverviewViewModelFactory passes them to OrganizationDi, which builds the result. The three
 * fields are fixed at construction and shared by every later get() call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_UserOverviewViewModelFactoryFactory implements Factory<UserOverviewViewModelFactory> {
  private final OrganizationDi module;

  private final Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_UserOverviewViewModelFactoryFactory(OrganizationDi module,
      Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getOrganizationSummaryUseCaseProvider = getOrganizationSummaryUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserOverviewViewModelFactory get() {
    // This class keeps no result between calls. Each get() queries both providers again, summary
    // use case first, and asks the module for a new value.
    return userOverviewViewModelFactory(module, getOrganizationSummaryUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and calls none of them, so
   * no dependency is resolved until get().
   */
  public static OrganizationDi_UserOverviewViewModelFactoryFactory create(OrganizationDi module,
      Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_UserOverviewViewModelFactoryFactory(module, getOrganizationSummaryUseCaseProvider, dispatchersProvider);
  }

  public static UserOverviewViewModelFactory userOverviewViewModelFactory(OrganizationDi instance,
      GetOrganizationSummaryUseCase getOrganizationSummaryUseCase, DispatcherProvider dispatchers) {
    // If the module method returns null, checkNotNullFromProvides raises a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.userOverviewViewModelFactory(getOrganizationSummaryUseCase, dispatchers));
  }
}

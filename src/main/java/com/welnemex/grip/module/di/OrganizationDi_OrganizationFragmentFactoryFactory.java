/*
 * Builds the OrganizationFragmentFactory from an OrganizationDi module and five view-model-factory
 * providers, for the account list, user list, entitlements, user overview and dual-pane user
 * screens. Unlike the sibling factories, which call get() on their providers, this class forwards
 * the Provider objects themselves, so its own get() constructs none of the view-model factories.
 * When and how often each one is obtained is decided by the module's organizationFragmentFactory
 * method. The static helper lets callers supply the same five providers without an instance of
 * this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_OrganizationFragmentFactoryFactory implements Factory<OrganizationFragmentFactory> {
  private final OrganizationDi module;

  /**
   * The five provider fields are kept unresolved for the object's lifetime. Every get() call hands
   * the same five references to the module.
   */
  private final Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider;

  private final Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider;

  private final Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider;

  private final Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider;

  private final Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider;

  public OrganizationDi_OrganizationFragmentFactoryFactory(OrganizationDi module,
      Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider,
      Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider,
      Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider,
      Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider,
      Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider) {
    this.module = module;
    this.organizationAccountListViewModelFactoryProvider = organizationAccountListViewModelFactoryProvider;
    this.organizationUsersViewModelFactoryProvider = organizationUsersViewModelFactoryProvider;
    this.entitlementsViewModelFactoryProvider = entitlementsViewModelFactoryProvider;
    this.userOverviewViewModelFactoryProvider = userOverviewViewModelFactoryProvider;
    this.organizationUserDualPaneViewModelFactoryProvider = organizationUserDualPaneViewModelFactoryProvider;
  }

  @Override
  public OrganizationFragmentFactory get() {
    // Because providers rather than values are passed, a view-model factory that fails to build
    // only fails when something calls get() on its provider. That can happen later than this call.
    return organizationFragmentFactory(module, organizationAccountListViewModelFactoryProvider, organizationUsersViewModelFactoryProvider, entitlementsViewModelFactoryProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
  }

  public static OrganizationDi_OrganizationFragmentFactoryFactory create(OrganizationDi module,
      Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider,
      Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider,
      Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider,
      Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider,
      Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider) {
    // The argument order matches the constructor and the module method: account list, users,
    // entitlements, user overview, then dual pane.
    return new OrganizationDi_OrganizationFragmentFactoryFactory(module, organizationAccountListViewModelFactoryProvider, organizationUsersViewModelFactoryProvider, entitlementsViewModelFactoryProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
  }

  public static OrganizationFragmentFactory organizationFragmentFactory(OrganizationDi instance,
      Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider,
      Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider,
      Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider,
      Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider,
      Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider) {
    // The null check covers only the returned fragment factory. The providers passed in are not
    // checked by this method.
    return Preconditions.checkNotNullFromProvides(instance.organizationFragmentFactory(organizationAccountListViewModelFactoryProvider, organizationUsersViewModelFactoryProvider, entitlementsViewModelFactoryProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider));
  }
}

/*
 * Supplies an OrganizationUserDualPaneViewModelFactory from the no-argument
 * organizationUserDualPaneViewModelFactory method of OrganizationDi. The class holds nothing but
 * the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory implements Factory<OrganizationUserDualPaneViewModelFactory> {
  private final OrganizationDi module;

  public OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory(OrganizationDi module) {
    this.module = module;
  }

  @Override
  public OrganizationUserDualPaneViewModelFactory get() {
    // No value is cached, so every call asks the module for the view-model factory again.
    return organizationUserDualPaneViewModelFactory(module);
  }

  public static OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory create(
      OrganizationDi module) {
    return new OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory(module);
  }

  public static OrganizationUserDualPaneViewModelFactory organizationUserDualPaneViewModelFactory(
      OrganizationDi instance) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.organizationUserDualPaneViewModelFactory());
  }
}

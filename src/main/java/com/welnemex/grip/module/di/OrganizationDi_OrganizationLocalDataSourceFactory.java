/*
 * Supplies the OrganizationLocalDataSource by calling the no-argument organizationLocalDataSource
 * method of OrganizationDi. The module instance is the only state held.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.persistence.OrganizationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizationDi_OrganizationLocalDataSourceFactory implements Factory<OrganizationLocalDataSource> {
  private final OrganizationDi module;

  public OrganizationDi_OrganizationLocalDataSourceFactory(OrganizationDi module) {
    this.module = module;
  }

  @Override
  public OrganizationLocalDataSource get() {
    // Each call invokes the module method again, so a single shared data source can only come from
    // the module itself or from scoping of this binding.
    return organizationLocalDataSource(module);
  }

  public static OrganizationDi_OrganizationLocalDataSourceFactory create(OrganizationDi module) {
    return new OrganizationDi_OrganizationLocalDataSourceFactory(module);
  }

  public static OrganizationLocalDataSource organizationLocalDataSource(OrganizationDi instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.organizationLocalDataSource());
  }
}

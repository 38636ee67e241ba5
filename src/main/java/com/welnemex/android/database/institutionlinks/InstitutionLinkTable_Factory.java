/*
 * A Dagger factory that builds an InstitutionLinkTable from a provided SchedulerProvider. get()
 * asks the provider for a value and constructs a new table each time, and newInstance does the
 * construction from a given value.
 */
package com.welnemex.android.database.institutionlinks;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionLinkTable_Factory implements Factory<InstitutionLinkTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public InstitutionLinkTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InstitutionLinkTable get() {
    // Nothing is cached here, so repeated calls return separate instances.
    return newInstance(schedulerProvider.get());
  }

  public static InstitutionLinkTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new InstitutionLinkTable_Factory(schedulerProvider);
  }

  public static InstitutionLinkTable newInstance(SchedulerProvider schedulerProvider) {
    return new InstitutionLinkTable(schedulerProvider);
  }
}

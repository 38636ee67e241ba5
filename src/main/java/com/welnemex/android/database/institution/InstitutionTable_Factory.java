/*
 * A Dagger factory for InstitutionTable. It holds providers for the build-level institution source
 * and the scheduler. get() resolves both providers and passes them to the constructor through
 * newInstance. create builds the factory, and newInstance lets a caller construct the table from
 * ready values.
 */
package com.welnemex.android.database.institution;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionTable_Factory implements Factory<InstitutionTable> {
  private final Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InstitutionTable_Factory(
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.buildLevelInstitutionProvider = buildLevelInstitutionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InstitutionTable get() {
    // Each call resolves fresh provider values and builds a new table; this factory caches
    // nothing.
    return newInstance(buildLevelInstitutionProvider.get(), schedulerProvider.get());
  }

  public static InstitutionTable_Factory create(
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InstitutionTable_Factory(buildLevelInstitutionProvider, schedulerProvider);
  }

  public static InstitutionTable newInstance(BuildLevelInstitutionProvider buildLevelInstitutionProvider, SchedulerProvider schedulerProvider) {
    return new InstitutionTable(buildLevelInstitutionProvider, schedulerProvider);
  }
}

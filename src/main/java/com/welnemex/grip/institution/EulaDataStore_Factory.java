/*
 * Builds EulaDataStore instances for Dagger from a EulaManager and a SchedulerProvider. get pulls
 * a value from each Provider and passes them to newInstance, which calls the constructor. create
 * wraps the two providers into a factory, and newInstance also serves callers that already hold
 * both dependencies.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaDataStore_Factory implements Factory<EulaDataStore> {
  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EulaDataStore_Factory(Provider<EulaManager> eulaManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.eulaManagerProvider = eulaManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EulaDataStore get() {
    // A new EulaDataStore is constructed on every call, and nothing is cached in this class.
    return newInstance(eulaManagerProvider.get(), schedulerProvider.get());
  }

  public static EulaDataStore_Factory create(Provider<EulaManager> eulaManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new EulaDataStore_Factory(eulaManagerProvider, schedulerProvider);
  }

  public static EulaDataStore newInstance(EulaManager eulaManager,
      SchedulerProvider schedulerProvider) {
    return new EulaDataStore(eulaManager, schedulerProvider);
  }
}

/*
 * Supplies an ExistingSignedInUserDetector to Dagger by pairing a GripLibModule with a Provider of
 * the local user's UUID. Each get() takes a UUID from that provider and hands the module and the
 * UUID to the static provide method, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory implements Factory<ExistingSignedInUserDetector> {
  private final GripLibModule module;

  private final Provider<UUID> localUserIdProvider;

  public GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory(
      GripLibModule module, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public ExistingSignedInUserDetector get() {
    // The UUID is resolved on every get() call rather than at construction, so the provider is
    // only consulted when a detector is requested.
    return provideOnUserDetailsUpdatedListener$application_productionBpfcuRelease(module, localUserIdProvider.get());
  }

  public static GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory create(
      GripLibModule module, Provider<UUID> localUserIdProvider) {
    return new GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory(module, localUserIdProvider);
  }

  public static ExistingSignedInUserDetector provideOnUserDetailsUpdatedListener$application_productionBpfcuRelease(
      GripLibModule instance, UUID localUserId) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOnUserDetailsUpdatedListener$application_productionBpfcuRelease(localUserId));
  }
}

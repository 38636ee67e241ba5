/*
 * Supplies a UserManager.UserEntry by passing a UUID, pulled from a Provider<UUID> at each get(),
 * to the module's provideCurrentUser$application_productionBpfcuRelease. The UUID type matches
 * what the local-user-id factory in this package supplies, and the static helper rejects a null
 * entry.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory implements Factory<UserManager.UserEntry> {
  private final GripLibModule module;

  private final Provider<UUID> idProvider;

  public GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory(
      GripLibModule module, Provider<UUID> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  @Override
  public UserManager.UserEntry get() {
    // The id is read again on every call, so if the UUID provider later returns a different value,
    // the next entry is built for that id.
    return provideCurrentUser$application_productionBpfcuRelease(module, idProvider.get());
  }

  public static GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory create(
      GripLibModule module, Provider<UUID> idProvider) {
    return new GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory(module, idProvider);
  }

  public static UserManager.UserEntry provideCurrentUser$application_productionBpfcuRelease(
      GripLibModule instance, UUID id) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCurrentUser$application_productionBpfcuRelease(id));
  }
}

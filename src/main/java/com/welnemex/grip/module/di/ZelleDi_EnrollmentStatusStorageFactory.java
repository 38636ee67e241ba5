/*
 * Supplies the EnrollmentStatusStorage type that the Zelle fragment factory takes, built by the
 * ZelleDi module from the GripApplication and a UUID for the local user. Both are pulled from
 * their providers only when get() runs, and the static method then makes the module call and
 * rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.grip.GripApplication;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ZelleDi_EnrollmentStatusStorageFactory implements Factory<EnrollmentStatusStorage> {
  private final ZelleDi module;

  private final Provider<GripApplication> applicationProvider;

  /**
   * Resolved on each get(), not at construction, so the storage is built with whatever id the
   * provider returns at the moment the storage is requested.
   */
  private final Provider<UUID> localUserIdProvider;

  public ZelleDi_EnrollmentStatusStorageFactory(ZelleDi module,
      Provider<GripApplication> applicationProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public EnrollmentStatusStorage get() {
    return enrollmentStatusStorage(module, applicationProvider.get(), localUserIdProvider.get());
  }

  public static ZelleDi_EnrollmentStatusStorageFactory create(ZelleDi module,
      Provider<GripApplication> applicationProvider, Provider<UUID> localUserIdProvider) {
    return new ZelleDi_EnrollmentStatusStorageFactory(module, applicationProvider, localUserIdProvider);
  }

  public static EnrollmentStatusStorage enrollmentStatusStorage(ZelleDi instance,
      GripApplication application, UUID localUserId) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.enrollmentStatusStorage(application, localUserId));
  }
}

/*
 * Wraps a SyncDeviceAndRegistrationUseCase as a SyncDeviceAndRegistration for Dagger: get() takes
 * the use case from its provider and hands it to the SyncModule's syncDeviceAndRegistration
 * method, then returns the result after a null check.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDeviceAndRegistrationFactory implements Factory<SyncDeviceAndRegistration> {
  private final SyncModule module;

  private final Provider<SyncDeviceAndRegistrationUseCase> syncUseCaseProvider;

  public SyncModule_SyncDeviceAndRegistrationFactory(SyncModule module,
      Provider<SyncDeviceAndRegistrationUseCase> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncDeviceAndRegistration get() {
    // Both the provider lookup and the module call repeat on every get(); this class keeps no
    // earlier result.
    return syncDeviceAndRegistration(module, syncUseCaseProvider.get());
  }

  public static SyncModule_SyncDeviceAndRegistrationFactory create(SyncModule module,
      Provider<SyncDeviceAndRegistrationUseCase> syncUseCaseProvider) {
    return new SyncModule_SyncDeviceAndRegistrationFactory(module, syncUseCaseProvider);
  }

  public static SyncDeviceAndRegistration syncDeviceAndRegistration(SyncModule instance,
      SyncDeviceAndRegistrationUseCase syncUseCase) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.syncDeviceAndRegistration(syncUseCase));
  }
}

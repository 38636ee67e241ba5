/*
 * Supplies NuDetectManager instances by passing the GripApplication to
 * LoginModule.provideNuDetectManager, and calls the module method again on each get().
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripApplication;
import com.welnemex.grip.fraud.NuDetectManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideNuDetectManagerFactory implements Factory<NuDetectManager> {
  private final LoginModule module;

  private final Provider<GripApplication> applicationProvider;

  public LoginModule_ProvideNuDetectManagerFactory(LoginModule module,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NuDetectManager get() {
    // The application is taken from its Provider at call time, so nothing is resolved until get()
    // is first called.
    return provideNuDetectManager(module, applicationProvider.get());
  }

  public static LoginModule_ProvideNuDetectManagerFactory create(LoginModule module,
      Provider<GripApplication> applicationProvider) {
    return new LoginModule_ProvideNuDetectManagerFactory(module, applicationProvider);
  }

  public static NuDetectManager provideNuDetectManager(LoginModule instance,
      GripApplication application) {
    // A null from provideNuDetectManager raises NullPointerException here instead of reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideNuDetectManager(application));
  }
}

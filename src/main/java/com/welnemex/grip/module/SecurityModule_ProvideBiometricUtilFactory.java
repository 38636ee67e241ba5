/*
 * Supplies a BiometricUtil by resolving a Context and passing it to
 * SecurityModule.provideBiometricUtil, with a null result rejected by checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.BiometricUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideBiometricUtilFactory implements Factory<BiometricUtil> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideBiometricUtilFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A new Context lookup and module call happen on every get(); this class keeps no instance of
   * its own.
   */
  @Override
  public BiometricUtil get() {
    return provideBiometricUtil(module, contextProvider.get());
  }

  public static SecurityModule_ProvideBiometricUtilFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideBiometricUtilFactory(module, contextProvider);
  }

  /**
   * Static form used when a Context is already at hand; throws NullPointerException if the module
   * returns null.
   */
  public static BiometricUtil provideBiometricUtil(SecurityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricUtil(context));
  }
}

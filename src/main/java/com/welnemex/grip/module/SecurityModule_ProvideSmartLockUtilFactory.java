/*
 * Provides a SmartLockUtil built by SecurityModule.provideSmartLockUtil from a Context obtained
 * through its provider, rejecting a null result.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.SmartLockUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideSmartLockUtilFactory implements Factory<SmartLockUtil> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideSmartLockUtilFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and calls the module each time; any sharing of the util depends on the
   * module and the context binding.
   */
  @Override
  public SmartLockUtil get() {
    return provideSmartLockUtil(module, contextProvider.get());
  }

  public static SecurityModule_ProvideSmartLockUtilFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideSmartLockUtilFactory(module, contextProvider);
  }

  /**
   * Direct path for code with a resolved Context; a null from the module becomes a
   * NullPointerException instead of being returned.
   */
  public static SmartLockUtil provideSmartLockUtil(SecurityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartLockUtil(context));
  }
}

/*
 * Supplies ToastUtil through UtilModule.toastUtil. The module method takes no arguments, so only
 * the module is stored.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.ToastUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ToastUtilFactory implements Factory<ToastUtil> {
  private final UtilModule module;

  public UtilModule_ToastUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public ToastUtil get() {
    // No instance is kept here, and the module method constructs a new ToastUtil on each call.
    return toastUtil(module);
  }

  public static UtilModule_ToastUtilFactory create(UtilModule module) {
    return new UtilModule_ToastUtilFactory(module);
  }

  public static ToastUtil toastUtil(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.toastUtil());
  }
}

/*
 * Supplies DialogFragmentFactory objects by calling the DialogDi module, which needs no
 * dependencies, and throws a NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogDi_DialogFragmentFactoryFactory implements Factory<DialogFragmentFactory> {
  private final DialogDi module;

  public DialogDi_DialogFragmentFactoryFactory(DialogDi module) {
    this.module = module;
  }

  @Override
  public DialogFragmentFactory get() {
    // Each call reaches the module anew; nothing is stored between calls.
    return dialogFragmentFactory(module);
  }

  public static DialogDi_DialogFragmentFactoryFactory create(DialogDi module) {
    return new DialogDi_DialogFragmentFactoryFactory(module);
  }

  public static DialogFragmentFactory dialogFragmentFactory(DialogDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.dialogFragmentFactory());
  }
}

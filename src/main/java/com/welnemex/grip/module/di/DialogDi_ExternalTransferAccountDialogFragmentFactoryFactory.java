/*
 * Supplies ExternalTransferAccountsDialogFragmentFactory objects from the DialogDi module's
 * externalTransferAccountDialogFragmentFactory method, which takes no arguments, so get resolves
 * nothing beyond the module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory implements Factory<ExternalTransferAccountsDialogFragmentFactory> {
  private final DialogDi module;

  public DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory(DialogDi module) {
    this.module = module;
  }

  @Override
  public ExternalTransferAccountsDialogFragmentFactory get() {
    return externalTransferAccountDialogFragmentFactory(module);
  }

  public static DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory create(
      DialogDi module) {
    return new DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null, so get never hands null to the
   * graph.
   */
  public static ExternalTransferAccountsDialogFragmentFactory externalTransferAccountDialogFragmentFactory(
      DialogDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountDialogFragmentFactory());
  }
}

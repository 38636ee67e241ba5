/*
 * Produces an EditPayeeFragmentFactory through PayeeDi. The module receives the
 * EditPayeeViewModel.Factory provider itself, not a resolved value, together with a GripBus that
 * is resolved at call time.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_EditPayeeFragmentFactoryFactory implements Factory<EditPayeeFragmentFactory> {
  private final PayeeDi module;

  /**
   * Kept as a Provider and forwarded unchanged, so the module and the object it builds decide
   * when, and how many times, to obtain an EditPayeeViewModel.Factory.
   */
  private final Provider<EditPayeeViewModel.Factory> editPayeeViewModelProvider;

  private final Provider<GripBus> busProvider;

  public PayeeDi_EditPayeeFragmentFactoryFactory(PayeeDi module,
      Provider<EditPayeeViewModel.Factory> editPayeeViewModelProvider,
      Provider<GripBus> busProvider) {
    this.module = module;
    this.editPayeeViewModelProvider = editPayeeViewModelProvider;
    this.busProvider = busProvider;
  }

  @Override
  public EditPayeeFragmentFactory get() {
    // Only busProvider is resolved here. editPayeeViewModelProvider goes through untouched, so
    // building the view-model factory is deferred past this call.
    return editPayeeFragmentFactory(module, editPayeeViewModelProvider, busProvider.get());
  }

  public static PayeeDi_EditPayeeFragmentFactoryFactory create(PayeeDi module,
      Provider<EditPayeeViewModel.Factory> editPayeeViewModelProvider,
      Provider<GripBus> busProvider) {
    return new PayeeDi_EditPayeeFragmentFactoryFactory(module, editPayeeViewModelProvider, busProvider);
  }

  public static EditPayeeFragmentFactory editPayeeFragmentFactory(PayeeDi instance,
      Provider<EditPayeeViewModel.Factory> editPayeeViewModelProvider, GripBus bus) {
    // A null from the module method ends in a NullPointerException rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.editPayeeFragmentFactory(editPayeeViewModelProvider, bus));
  }
}

/*
 * Supplies a PayeeFragmentFactory from PayeeDi. The module receives two providers for view-model
 * factories, the payee-info one and the type-selection one, and neither is resolved here. The
 * module therefore gets sources it can call later rather than ready instances, and this class
 * performs no lookups of its own.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.payee.view.PayeeFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_PayeeFragmentFactoryFactory implements Factory<PayeeFragmentFactory> {
  private final PayeeDi module;

  /**
   * Forwarded by the static method as the module's first argument. The type-selection provider
   * goes second.
   */
  private final Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeInfoViewModelFactoryProvider;

  private final Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeTypeSelectionViewModelFactoryProvider;

  public PayeeDi_PayeeFragmentFactoryFactory(PayeeDi module,
      Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeInfoViewModelFactoryProvider,
      Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeTypeSelectionViewModelFactoryProvider) {
    this.module = module;
    this.payeeInfoViewModelFactoryProvider = payeeInfoViewModelFactoryProvider;
    this.payeeTypeSelectionViewModelFactoryProvider = payeeTypeSelectionViewModelFactoryProvider;
  }

  @Override
  public PayeeFragmentFactory get() {
    // Unlike get() in the neighbouring factories, this get() calls no provider. Both are passed on
    // as they are, so the cost or failure of building either view-model factory falls to whoever
    // later calls get() on them.
    return payeeFragmentFactory(module, payeeInfoViewModelFactoryProvider, payeeTypeSelectionViewModelFactoryProvider);
  }

  public static PayeeDi_PayeeFragmentFactoryFactory create(PayeeDi module,
      Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeInfoViewModelFactoryProvider,
      Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeTypeSelectionViewModelFactoryProvider) {
    return new PayeeDi_PayeeFragmentFactoryFactory(module, payeeInfoViewModelFactoryProvider, payeeTypeSelectionViewModelFactoryProvider);
  }

  public static PayeeFragmentFactory payeeFragmentFactory(PayeeDi instance,
      Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeInfoViewModelFactoryProvider,
      Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeTypeSelectionViewModelFactoryProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.payeeFragmentFactory(payeeInfoViewModelFactoryProvider, payeeTypeSelectionViewModelFactoryProvider));
  }
}

/*
 * Fills the injectable fields of a PaymentProcessFragment. injectMembers first sets the GripBus
 * field inherited from the base fragment through BaseFragment_MembersInjector, then sets the
 * fragment's own PaymentProcessViewModel.Factory. Both values come from their providers at
 * injection time, so the fragment must be injected before it reads either field.
 */
package com.welnemex.grip.payment.process;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentProcessFragment_MembersInjector implements MembersInjector<PaymentProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<PaymentProcessViewModel.Factory> viewModelFactoryProvider;

  public PaymentProcessFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<PaymentProcessViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentProcessFragment> create(Provider<GripBus> mBusProvider,
      Provider<PaymentProcessViewModel.Factory> viewModelFactoryProvider) {
    return new PaymentProcessFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentProcessFragment instance) {
    // The base-class field is set before the subclass field.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentProcessFragment instance,
      PaymentProcessViewModel.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must be visible from this package; the static
    // form also lets callers set it without a Provider.
    instance.viewModelFactory = viewModelFactory;
  }
}

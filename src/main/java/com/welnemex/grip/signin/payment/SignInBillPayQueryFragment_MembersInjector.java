/*
 * Fills the injectable fields of a SignInBillPayQueryFragment, setting the bus through
 * BaseFragment_MembersInjector before assigning the sign-in view model factory.
 */
package com.welnemex.grip.signin.payment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInBillPayQueryFragment_MembersInjector implements MembersInjector<SignInBillPayQueryFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling them, so values are fetched only when injectMembers runs.
   */
  public SignInBillPayQueryFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInBillPayQueryFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInBillPayQueryFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInBillPayQueryFragment instance) {
    // The bus is set first, then the factory, from separate provider calls. If the second call
    // throws, the bus is already set.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInBillPayQueryFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // The field must be non-private for this write to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}

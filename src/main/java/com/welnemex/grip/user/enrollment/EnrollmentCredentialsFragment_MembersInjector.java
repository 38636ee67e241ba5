/*
 * Injects an EnrollmentCredentialsFragment with a GripBus and a SignInViewModelFactory under
 * Dagger's MembersInjector contract. The factory type is the one from the login package, not an
 * enrollment-specific one. injectMembers delegates the bus to the base-fragment injector and then
 * assigns the factory field directly.
 */
package com.welnemex.grip.user.enrollment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrollmentCredentialsFragment_MembersInjector implements MembersInjector<EnrollmentCredentialsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public EnrollmentCredentialsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnrollmentCredentialsFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new EnrollmentCredentialsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Providers are read on every call, and the bus is written before the factory.
   */
  @Override
  public void injectMembers(EnrollmentCredentialsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and provider-free, this assigns the shared sign-in factory to the fragment's
   * package-visible field.
   */
  public static void injectViewModelFactory(EnrollmentCredentialsFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

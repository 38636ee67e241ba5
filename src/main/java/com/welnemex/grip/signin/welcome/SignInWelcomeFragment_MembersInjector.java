/*
 * Sets the bus and the sign-in view-model factory on an existing SignInWelcomeFragment, in that
 * order, from providers stored at construction. The bus goes through the base-fragment injector,
 * and the factory is written straight into the fragment's field.
 */
package com.welnemex.grip.signin.welcome;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInWelcomeFragment_MembersInjector
    implements MembersInjector<SignInWelcomeFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInWelcomeFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInWelcomeFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInWelcomeFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Each call asks both providers for a value again, and a null value is assigned without a check.
   */
  @Override
  public void injectMembers(SignInWelcomeFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called on its own to set only the factory, leaving the bus field as it was.
   */
  public static void injectViewModelFactory(SignInWelcomeFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the GripBus and a SignInViewModelFactory on a UserLookupFragment under Dagger's
 * MembersInjector contract. This mirrors the enrollment-credentials injector, which uses the same
 * factory type. The bus goes through the base-fragment injector and the factory is written
 * directly.
 */
package com.welnemex.grip.user.enrollment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLookupFragment_MembersInjector implements MembersInjector<UserLookupFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public UserLookupFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserLookupFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new UserLookupFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * The bus and the factory are fetched from their providers at call time, in that order.
   */
  @Override
  public void injectMembers(UserLookupFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This requires the fragment's viewModelFactory field to be accessible from this package. Any
   * value, including null, is stored unchanged.
   */
  public static void injectViewModelFactory(UserLookupFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of a RecoveryPasswordResetFragment from two providers. injectMembers
 * first passes the bus to BaseFragment_MembersInjector.injectMBus, then stores the
 * SignInViewModelFactory in the fragment's own viewModelFactory field. Each provider's get() runs
 * once per injectMembers call.
 */
package com.welnemex.grip.user.recovery;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryPasswordResetFragment_MembersInjector implements MembersInjector<RecoveryPasswordResetFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public RecoveryPasswordResetFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecoveryPasswordResetFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new RecoveryPasswordResetFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecoveryPasswordResetFragment instance) {
    // The base-fragment bus member is set before the subclass field, so inherited state is ready
    // first.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly without a null check, and works without an injector instance.
   */
  public static void injectViewModelFactory(RecoveryPasswordResetFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of a RecoveryLookupFragment from two providers. injectMembers first
 * hands the bus to BaseFragment_MembersInjector.injectMBus, then assigns the
 * SignInViewModelFactory to the fragment's own field. Each provider is asked for a value once per
 * injectMembers call.
 */
package com.welnemex.grip.user.recovery;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryLookupFragment_MembersInjector implements MembersInjector<RecoveryLookupFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public RecoveryLookupFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecoveryLookupFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new RecoveryLookupFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecoveryLookupFragment instance) {
    // The inherited bus member is filled before the fragment's own field, so the base-class part
    // is set up first.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, and needs no injector instance, so it can also
   * be called on its own.
   */
  public static void injectViewModelFactory(RecoveryLookupFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Injects a SignInPasswordManagementFragment. It first sets the inherited bus field through the
 * base fragment's injector, then assigns the fragment's own SignInViewModelFactory. Both providers
 * are read once per injectMembers call.
 */
package com.welnemex.grip.password;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPasswordManagementFragment_MembersInjector implements MembersInjector<SignInPasswordManagementFragment> {
  /**
   * Feeds the base class's bus field and is read only by injectMembers.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInPasswordManagementFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInPasswordManagementFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInPasswordManagementFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInPasswordManagementFragment instance) {
    // The base-class field is set first, so if the view model factory provider throws, the bus is
    // already in place.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets only the subclass's field. The bus must still be set through the base injector, as
   * injectMembers does.
   */
  public static void injectViewModelFactory(SignInPasswordManagementFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of a SignInUserAgreementFragment. injectMembers first sets the bus
 * through BaseFragment_MembersInjector, then assigns the SignInViewModelFactory field here.
 */
package com.welnemex.grip.signin.eula;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInUserAgreementFragment_MembersInjector implements MembersInjector<SignInUserAgreementFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInUserAgreementFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInUserAgreementFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInUserAgreementFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInUserAgreementFragment instance) {
    // The bus is set through the base fragment's injector, so that field is filled the same way as
    // in the other sign-in fragment injectors in this document.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInUserAgreementFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field must be visible to this package rather than private.
    instance.viewModelFactory = viewModelFactory;
  }
}

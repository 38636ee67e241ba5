/*
 * Fills the dependency fields of an already-built SignInUsernameManagementFragment from three
 * providers kept since construction. injectMembers first hands the bus to the shared base-fragment
 * injector, then sets the username-management view-model factory and the sign-in view-model
 * factory, so the base class's field is set before the subclass's fields. The static inject
 * methods write a field directly, so the fragment's fields must be reachable from this package.
 * Each of them can also be called alone to set one field.
 */
package com.welnemex.grip.signin.username;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInUsernameManagementFragment_MembersInjector
    implements MembersInjector<SignInUsernameManagementFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInUsernameManagementViewModelFactory> viewModelFactoryProvider;

  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public SignInUsernameManagementFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInUsernameManagementViewModelFactory> viewModelFactoryProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
  }

  public static MembersInjector<SignInUsernameManagementFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<SignInUsernameManagementViewModelFactory> viewModelFactoryProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    return new SignInUsernameManagementFragment_MembersInjector(
        mBusProvider,
        viewModelFactoryProvider,
        signInViewModelFactoryProvider);
  }

  /**
   * Each provider's get() runs once per call, and nothing is checked for null, so a null from a
   * provider is stored in the fragment as is.
   */
  @Override
  public void injectMembers(SignInUsernameManagementFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSignInViewModelFactory(instance, signInViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInUsernameManagementFragment instance,
      SignInUsernameManagementViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSignInViewModelFactory(SignInUsernameManagementFragment instance,
      SignInViewModelFactory signInViewModelFactory) {
    instance.signInViewModelFactory = signInViewModelFactory;
  }
}

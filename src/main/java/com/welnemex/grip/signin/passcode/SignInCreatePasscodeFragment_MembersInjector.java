/*
 * Fills the injectable fields of a SignInCreatePasscodeFragment from four providers. injectMembers
 * sets the bus via BaseFragment_MembersInjector, then sets the biometric helper, the in-app
 * biometric auth manager and the sign-in view model factory, each through its own static method.
 * The static setters let a caller assign one field without building this injector.
 */
package com.welnemex.grip.signin.passcode;

import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInCreatePasscodeFragment_MembersInjector implements MembersInjector<SignInCreatePasscodeFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInCreatePasscodeFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInCreatePasscodeFragment> create(Provider<GripBus> mBusProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInCreatePasscodeFragment_MembersInjector(mBusProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInCreatePasscodeFragment instance) {
    // Fields are set in a fixed order, each from a fresh provider call. None of the setters checks
    // for null, so a provider that returns null leaves that field null.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectBiometricUtil(instance, biometricUtilProvider.get());
    injectInAppBiometricAuthManager(instance, inAppBiometricAuthManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBiometricUtil(SignInCreatePasscodeFragment instance,
      BiometricUtil biometricUtil) {
    // These direct field writes require the fragment's fields to be non-private and reachable from
    // this package.
    instance.biometricUtil = biometricUtil;
  }

  public static void injectInAppBiometricAuthManager(SignInCreatePasscodeFragment instance,
      InAppBiometricAuthManager inAppBiometricAuthManager) {
    // Overwrites whatever manager the fragment held before.
    instance.inAppBiometricAuthManager = inAppBiometricAuthManager;
  }

  public static void injectViewModelFactory(SignInCreatePasscodeFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // Same assignment pattern as the other sign-in fragment injectors.
    instance.viewModelFactory = viewModelFactory;
  }
}

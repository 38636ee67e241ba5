/*
 * Fills the injected fields of a SignInCredentialsFragment from Dagger Providers. The five
 * providers are held from construction, through the constructor or create. injectMembers then
 * pulls one value from each and hands it to a setter. The bus field belongs to the base fragment
 * and is set through BaseFragment_MembersInjector. The other four are assigned directly by the
 * static setters of this class.
 */
package com.welnemex.grip.login;

import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInCredentialsFragment_MembersInjector implements MembersInjector<SignInCredentialsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<WebsiteUtil> websiteUtilProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  public SignInCredentialsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<WebsiteUtil> websiteUtilProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider) {
    this.mBusProvider = mBusProvider;
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.websiteUtilProvider = websiteUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
  }

  public static MembersInjector<SignInCredentialsFragment> create(
      Provider<GripBus> mBusProvider, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<WebsiteUtil> websiteUtilProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider) {
    return new SignInCredentialsFragment_MembersInjector(mBusProvider, googlePlayServicesUtilProvider, websiteUtilProvider, viewModelFactoryProvider, smartLockUtilProvider);
  }

  /**
   * Calls get on every provider each time it runs, so whether the same or a new object is injected
   * depends on how each Provider is bound.
   */
  @Override
  public void injectMembers(SignInCredentialsFragment instance) {
    // Sets the base-class bus first, then the four fields declared on SignInCredentialsFragment
    // itself.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectGooglePlayServicesUtil(instance, googlePlayServicesUtilProvider.get());
    injectWebsiteUtil(instance, websiteUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly. Those fields must therefore be
   * visible from this package, so they cannot be private. The setters can also be called alone to
   * set a single field.
   */
  public static void injectGooglePlayServicesUtil(SignInCredentialsFragment instance,
      GooglePlayServicesUtil googlePlayServicesUtil) {
    instance.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  public static void injectWebsiteUtil(SignInCredentialsFragment instance,
      WebsiteUtil websiteUtil) {
    instance.websiteUtil = websiteUtil;
  }

  public static void injectViewModelFactory(SignInCredentialsFragment instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSmartLockUtil(SignInCredentialsFragment instance,
      SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }
}

/*
 * Fills the dependency fields of a PasscodeActivity for Dagger. The constructor, or the static
 * create method, stores one Provider per field, and injectMembers pulls a value from each and
 * hands it to the matching static inject method, which assigns it directly to the activity's
 * field. The fragment factory is the only dependency passed as a Lazy, so it is not resolved at
 * injection time. The other seven are obtained with Provider.get while injectMembers runs. Because
 * the setters are public and static, one field can also be set on its own without running
 * injectMembers.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.grip.signout.SignOutViewModel;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasscodeActivity_MembersInjector implements MembersInjector<PasscodeActivity> {
  /**
   * Each provider is stored unresolved. Nothing is fetched from it until injectMembers runs, so
   * building the injector creates none of the activity's dependencies.
   */
  private final Provider<WelnemexMobileFragmentFactory> fragmentFactoryProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<PasscodeViewModelFactory> factoryProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Every parameter has a distinct type, so passing the arguments in the wrong order fails to
   * compile instead of wiring the wrong object into a field.
   */
  public PasscodeActivity_MembersInjector(
      Provider<WelnemexMobileFragmentFactory> fragmentFactoryProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider,
      Provider<PasscodeViewModelFactory> factoryProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.signOutViewModelFactoryProvider = signOutViewModelFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Does the same as the constructor and takes the same parameters in the same order; callers can
   * use either one.
   */
  public static MembersInjector<PasscodeActivity> create(
      Provider<WelnemexMobileFragmentFactory> fragmentFactoryProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider,
      Provider<PasscodeViewModelFactory> factoryProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PasscodeActivity_MembersInjector(fragmentFactoryProvider, appThemeManagerProvider, securityPreferencesManagerProvider, signOutViewModelFactoryProvider, factoryProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PasscodeActivity instance) {
    // DoubleCheck.lazy wraps the provider so that the first get on the Lazy resolves the factory
    // and later calls return that same object. A new wrapper is made on each injectMembers call,
    // so that cached value belongs to this activity instance only.
    injectFragmentFactory(instance, dagger.internal.DoubleCheck.lazy(fragmentFactoryProvider));
    // The remaining providers are resolved here, with one get each. Whether the activity receives
    // a shared object or a fresh one therefore depends on each provider's scope. If any get
    // throws, the exception ends injection, and the fields that come after it keep their defaults.
    injectAppThemeManager(instance, appThemeManagerProvider.get());
    injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectBiometricUtil(instance, biometricUtilProvider.get());
    injectInAppBiometricAuthManager(instance, inAppBiometricAuthManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Assigns the field directly, so that field must be visible from this package. A null argument
   * is stored as given, with no check.
   */
  public static void injectFragmentFactory(PasscodeActivity instance,
      Lazy<WelnemexMobileFragmentFactory> fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectAppThemeManager(PasscodeActivity instance,
      AppThemeManager appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }

  public static void injectSecurityPreferencesManager(PasscodeActivity instance,
      SecurityPreferencesManager securityPreferencesManager) {
    instance.securityPreferencesManager = securityPreferencesManager;
  }

  public static void injectSignOutViewModelFactory(PasscodeActivity instance,
      SignOutViewModel.Factory signOutViewModelFactory) {
    instance.signOutViewModelFactory = signOutViewModelFactory;
  }

  /**
   * Sets the PasscodeViewModelFactory field named factory. It is separate from fragmentFactory,
   * which holds the Lazy fragment factory.
   */
  public static void injectFactory(PasscodeActivity instance, PasscodeViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectBiometricUtil(PasscodeActivity instance, BiometricUtil biometricUtil) {
    instance.biometricUtil = biometricUtil;
  }

  public static void injectInAppBiometricAuthManager(PasscodeActivity instance,
      InAppBiometricAuthManager inAppBiometricAuthManager) {
    instance.inAppBiometricAuthManager = inAppBiometricAuthManager;
  }

  public static void injectAnalyticsTracker(PasscodeActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}

/*
 * Supplies a SignInActivity with its dependencies for Dagger. The constructor stores eighteen
 * providers, and injectMembers resolves each one and assigns the result. The first fifteen are
 * passed to static inject methods on BaseActivity_MembersInjector. The last three are set by this
 * class's own static setters on fields of SignInActivity. Four dependencies are passed as Lazy
 * wrappers and resolved only when first used: the bus, the sync util, the current user and the
 * fragment factory. The rest are fetched with Provider.get during injection, so creating the
 * injector itself resolves nothing.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<GripBus> busProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  /**
   * Supplies the current UserEntry. It reaches the activity wrapped in a Lazy, so the user is
   * looked up when the activity first asks for it, not when injection happens.
   */
  private final Provider<UserManager.UserEntry> currentUserProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ContextUtil> contextUtilProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider;

  private final Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * This fragment-factory provider is also wrapped lazily, so the factory is created only when the
   * activity first calls get on it.
   */
  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;

  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  /**
   * Every provider type here is distinct, so a misplaced argument fails to compile instead of
   * silently setting the wrong field. When adding a dependency, keep the order the same in the
   * constructor, in create and in injectMembers.
   */
  public SignInActivity_MembersInjector(
      Provider<GripBus> busProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<UserManager.UserEntry> currentUserProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider,
      Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider,
      Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider) {
    this.busProvider = busProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.currentUserProvider = currentUserProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextUtilProvider = contextUtilProvider;
    this.signOutViewModelFactoryProvider = signOutViewModelFactoryProvider;
    this.syncCredentialsViewModelFactoryProvider = syncCredentialsViewModelFactoryProvider;
    this.accountLockedViewModelFactoryProvider = accountLockedViewModelFactoryProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.welnemexMobileFragmentFactoryProvider = welnemexMobileFragmentFactoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.verifyUserPasswordViewModelFactoryProvider = verifyUserPasswordViewModelFactoryProvider;
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
  }

  /**
   * Static entry point that does the same as the constructor and takes the same eighteen
   * parameters in the same order.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<GripBus> busProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<UserManager.UserEntry> currentUserProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider,
      Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider,
      Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider) {
    return new SignInActivity_MembersInjector(busProvider, syncUtilProvider, currentUserProvider, analyticsTrackerProvider, contextUtilProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, accountLockedViewModelFactoryProvider, securityPreferencesManagerProvider, appThemeManagerProvider, schedulersProvider, welnemexMobileFragmentFactoryProvider, appUpdateManagerProvider, permissionUtilProvider, verifyUserPasswordViewModelFactoryProvider, googlePlayServicesUtilProvider, viewModelFactoryProvider, smartLockUtilProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The BaseActivity_MembersInjector calls run first, in a fixed order, and the three
    // SignInActivity fields are set last. The instance is passed to the
    // BaseActivity_MembersInjector methods, so SignInActivity must be assignable to the type they
    // accept.
    BaseActivity_MembersInjector.injectBusProvider(instance, dagger.internal.DoubleCheck.lazy(busProvider));
    // Each DoubleCheck.lazy call builds a new wrapper for this instance. If a second activity is
    // injected, it gets its own wrapper, which resolves the provider again on first use. Within
    // one activity, repeated get calls return the object cached on the first call.
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, dagger.internal.DoubleCheck.lazy(syncUtilProvider));
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, dagger.internal.DoubleCheck.lazy(currentUserProvider));
    // From here on, except for the fragment factory below, values are resolved eagerly with get.
    // If any provider throws, the exception leaves injectMembers, and every field after that point
    // keeps its default, which is null for these reference types.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The fragment factory is the fourth value wrapped with DoubleCheck.lazy, so it is not created
    // at injection time even though the providers around it are resolved eagerly.
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, dagger.internal.DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    // These last three fields are the only ones this injector assigns itself. They are set only
    // after all the BaseActivity_MembersInjector calls have succeeded.
    injectGooglePlayServicesUtil(instance, googlePlayServicesUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
  }

  /**
   * Assigns the field directly, with no null check. Because the method is public and static, this
   * one field can be set without running injectMembers or resolving any other provider.
   */
  public static void injectGooglePlayServicesUtil(SignInActivity instance,
      GooglePlayServicesUtil googlePlayServicesUtil) {
    instance.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  /**
   * Stores the SignInViewModelFactory in the activity's viewModelFactory field. Any null check is
   * left to the caller.
   */
  public static void injectViewModelFactory(SignInActivity instance,
      SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the smartLockUtil field directly, so that field must be visible from this package for the
   * assignment to compile.
   */
  public static void injectSmartLockUtil(SignInActivity instance, SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }
}

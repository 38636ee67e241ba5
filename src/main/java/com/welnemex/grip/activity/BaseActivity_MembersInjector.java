/*
 * Assigns fifteen dependencies to a BaseActivity. The constructor and create only store one
 * provider per dependency. injectMembers walks those providers in a fixed order. Four of them, the
 * bus, the sync util, the current user and the fragment factory, are wrapped in DoubleCheck.lazy,
 * so nothing is resolved until the activity first calls get. The other eleven are resolved at once
 * with get. Each value then goes to a public static helper that writes exactly one field of the
 * activity.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Only the provider is kept, so each injectMembers call asks for a fresh result; this one is
  // only ever handed to the activity wrapped in a Lazy.
  private final Provider<GripBus> busProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  // Wrapped lazily, so the current user entry is not looked up during injection but on the
  // activity's first get.
  private final Provider<UserManager.UserEntry> currentUserProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ContextUtil> contextUtilProvider;

  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;

  private final Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider;

  private final Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  // Also wrapped lazily, so the fragment factory is built only when the activity first needs it.
  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  // Resolved eagerly like the other non-lazy providers, so a failure to build it shows up during
  // injection rather than later.
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;

  // The parameter order here must match create and the argument order in create's body; the
  // providers are stored as given, with no null checks.
  public BaseActivity_MembersInjector(Provider<GripBus> busProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<UserManager.UserEntry> currentUserProvider,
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
      Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider) {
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
  }

  // Static entry point with the same fifteen parameters in the same order; it just forwards them
  // to the constructor.
  public static MembersInjector<BaseActivity> create(Provider<GripBus> busProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<UserManager.UserEntry> currentUserProvider,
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
      Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider) {
    return new BaseActivity_MembersInjector(busProvider, syncUtilProvider, currentUserProvider, analyticsTrackerProvider, contextUtilProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, accountLockedViewModelFactoryProvider, securityPreferencesManagerProvider, appThemeManagerProvider, schedulersProvider, welnemexMobileFragmentFactoryProvider, appUpdateManagerProvider, permissionUtilProvider, verifyUserPasswordViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // DoubleCheck.lazy gives a Lazy that calls the provider at most once, on its first get, and
    // returns that same value afterwards. A new Lazy is built on every injectMembers call, so two
    // activities do not share a cached value through this wrapper.
    injectBusProvider(instance, DoubleCheck.lazy(busProvider));
    injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProvider));
    injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProvider));
    // From here on, get is called right away, so these objects exist before injectMembers returns
    // and their creation order follows the line order below.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectContextUtil(instance, contextUtilProvider.get());
    injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    injectAppThemeManager(instance, appThemeManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    // The only lazy dependency injected after the eager ones; its creation still waits for the
    // activity's first get.
    injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectPermissionUtil(instance, permissionUtilProvider.get());
    injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
  }

  // The activity field has type Lazy<GripBus>, so activity code must call get to reach the bus;
  // the same holds for the other three Lazy fields.
  public static void injectBusProvider(BaseActivity instance, Lazy<GripBus> busProvider) {
    instance.busProvider = busProvider;
  }

  // Stores the Lazy wrapper itself; the sync util is not built by this call.
  public static void injectSyncUtilProvider(BaseActivity instance,
      Lazy<SyncUtil> syncUtilProvider) {
    instance.syncUtilProvider = syncUtilProvider;
  }

  // Stores the Lazy wrapper; the user entry is resolved only when the activity first calls get.
  public static void injectCurrentUserProvider(BaseActivity instance,
      Lazy<UserManager.UserEntry> currentUserProvider) {
    instance.currentUserProvider = currentUserProvider;
  }

  // Like every helper here, this writes one field and does nothing else, so the order of calls in
  // injectMembers matters only for when each provider runs.
  public static void injectAnalyticsTracker(BaseActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectContextUtil(BaseActivity instance, ContextUtil contextUtil) {
    instance.contextUtil = contextUtil;
  }

  public static void injectSignOutViewModelFactory(BaseActivity instance,
      SignOutViewModel.Factory signOutViewModelFactory) {
    instance.signOutViewModelFactory = signOutViewModelFactory;
  }

  public static void injectSyncCredentialsViewModelFactory(BaseActivity instance,
      SyncCredentialsViewModel.Factory syncCredentialsViewModelFactory) {
    instance.syncCredentialsViewModelFactory = syncCredentialsViewModelFactory;
  }

  public static void injectAccountLockedViewModelFactory(BaseActivity instance,
      AccountLockedViewModel.Factory accountLockedViewModelFactory) {
    instance.accountLockedViewModelFactory = accountLockedViewModelFactory;
  }

  public static void injectSecurityPreferencesManager(BaseActivity instance,
      SecurityPreferencesManager securityPreferencesManager) {
    instance.securityPreferencesManager = securityPreferencesManager;
  }

  public static void injectAppThemeManager(BaseActivity instance,
      AppThemeManager appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }

  // The field is named schedulers, not schedulersProvider, and holds the resolved
  // SchedulerProvider instance itself.
  public static void injectSchedulers(BaseActivity instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  // Stores the Lazy wrapper for the fragment factory, matching its lazy wrapping in injectMembers.
  public static void injectWelnemexMobileFragmentFactory(BaseActivity instance,
      Lazy<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactory) {
    instance.welnemexMobileFragmentFactory = welnemexMobileFragmentFactory;
  }

  public static void injectAppUpdateManager(BaseActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectPermissionUtil(BaseActivity instance, PermissionUtil permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }

  // Last field written; after this returns, every one of the fifteen activity fields set by this
  // injector holds a value from its provider or a Lazy wrapper.
  public static void injectVerifyUserPasswordViewModelFactory(BaseActivity instance,
      VerifyUsernamePasswordViewModel.Factory verifyUserPasswordViewModelFactory) {
    instance.verifyUserPasswordViewModelFactory = verifyUserPasswordViewModelFactory;
  }
}

/*
 * Fills a NavigationDrawerActivity's injected fields from 17 providers kept from construction. The
 * first 15 go to BaseActivity_MembersInjector's static setters, and the last 2 go to this class's
 * own setters. The bus, sync util, current-user and fragment-factory providers are passed on as
 * DoubleCheck lazy wrappers, so they are only resolved on first read. Every other dependency is
 * resolved by get() while injection runs. MainActivity's injector calls this class's two static
 * setters for its drawer fields instead of creating an instance of this class.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Its only state is the final providers. Many activities can be injected with one instance, and
 * each call resolves its values again.
 */
public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  /**
   * These 15 base-class providers come first and match, in the same order, the first 15 taken by
   * MainActivity's injector.
   */
  private final Provider<GripBus> busProvider;
  private final Provider<SyncUtil> syncUtilProvider;
  private final Provider<UserManager.UserEntry> currentUserProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<ContextUtil> contextUtilProvider;
  private final Provider<SignOutViewModel.Factory> signOutViewModelFactoryProvider;
  private final Provider<SyncCredentialsViewModel.Factory> syncCredentialsViewModelFactoryProvider;
  private final Provider<AccountLockedViewModel.Factory> accountLockedViewModelFactoryProvider;
  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;
  private final Provider<AppThemeManager> appThemeManagerProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;
  private final Provider<AppUpdateManager> appUpdateManagerProvider;
  private final Provider<PermissionUtil> permissionUtilProvider;
  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;
  /**
   * These are the two providers for fields declared on NavigationDrawerActivity itself.
   */
  private final Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider;
  private final Provider<UserProfileUtil> userProfileUtilProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider only shows up when
   * injectMembers is called.
   */
  public NavigationDrawerActivity_MembersInjector(Provider<GripBus> busProvider,
      Provider<SyncUtil> syncUtilProvider,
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
      Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider,
      Provider<UserProfileUtil> userProfileUtilProvider) {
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
    this.navigationDrawerViewModelFactoryProvider = navigationDrawerViewModelFactoryProvider;
    this.userProfileUtilProvider = userProfileUtilProvider;
  }

  /**
   * A static factory that forwards every argument unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<GripBus> busProvider,
      Provider<SyncUtil> syncUtilProvider,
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
      Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider,
      Provider<UserProfileUtil> userProfileUtilProvider) {
    // The arguments are passed by position. Each provider type is distinct, so two swapped
    // arguments would fail to compile.
    return new NavigationDrawerActivity_MembersInjector(busProvider, syncUtilProvider, currentUserProvider, analyticsTrackerProvider, contextUtilProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, accountLockedViewModelFactoryProvider, securityPreferencesManagerProvider, appThemeManagerProvider, schedulersProvider, welnemexMobileFragmentFactoryProvider, appUpdateManagerProvider, permissionUtilProvider, verifyUserPasswordViewModelFactoryProvider, navigationDrawerViewModelFactoryProvider, userProfileUtilProvider);
  }

  /**
   * Sets the base-class fields first and the drawer fields last. If an eager get() throws, earlier
   * fields stay set and later ones are left untouched.
   */
  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // A new caching wrapper is made on each call. The provider's get() runs at most once per
    // wrapper, at the activity's first access.
    BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(busProvider));
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProvider));
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProvider));
    // Resolved at injection time with get(). Building the tracker therefore happens here, not on
    // first use.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    // Writes the drawer-specific fields after every base-class field, using this class's own
    // static setters.
    injectNavigationDrawerViewModelFactory(instance, navigationDrawerViewModelFactoryProvider.get());
    injectUserProfileUtil(instance, userProfileUtilProvider.get());
  }

  /**
   * Direct field assignment with no check, so a null factory is stored as is. MainActivity's
   * injector calls this setter as well, passing a MainActivity.
   */
  public static void injectNavigationDrawerViewModelFactory(NavigationDrawerActivity instance,
      NavigationDrawerViewModel.Factory navigationDrawerViewModelFactory) {
    instance.navigationDrawerViewModelFactory = navigationDrawerViewModelFactory;
  }

  /**
   * Calling it again overwrites the earlier value. The field needs at least package access, since
   * this setter writes it from the same package.
   */
  public static void injectUserProfileUtil(NavigationDrawerActivity instance,
      UserProfileUtil userProfileUtil) {
    instance.userProfileUtil = userProfileUtil;
  }
}

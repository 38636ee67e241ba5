/*
 * Fills a MainActivity's injected fields from 25 providers handed in once through create or the
 * constructor and kept for the life of this object. Each injectMembers call runs in inheritance
 * order: the BaseActivity_MembersInjector setters get 15 values, the
 * NavigationDrawerActivity_MembersInjector setters get 2, and this class's own static setters
 * write the remaining 8 fields declared on MainActivity. Four dependencies are handed over as
 * Dagger Lazy wrappers made by DoubleCheck.lazy, so they are only resolved when the activity first
 * reads them. All the others are resolved right away by calling get() during injection.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.appreview.AppReviewViewModel;
import com.welnemex.grip.eula.EulaViewModel;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds no state except the providers, so one instance can inject any number of MainActivity
 * objects. Each call resolves its dependencies again from the providers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Passed through DoubleCheck.lazy rather than resolved, so building the bus is put off until the
   * activity first asks for it.
   */
  private final Provider<GripBus> busProvider;
  private final Provider<SyncUtil> syncUtilProvider;
  /**
   * Also wrapped lazily, so which user entry the activity sees is settled on its first read, not
   * when injection runs.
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
   * This is the fourth of the four lazily handed-over dependencies, together with the bus, sync
   * util and current-user providers.
   */
  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;
  private final Provider<AppUpdateManager> appUpdateManagerProvider;
  private final Provider<PermissionUtil> permissionUtilProvider;
  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;
  private final Provider<NavigationDrawerViewModel.Factory> navigationDrawerViewModelFactoryProvider;
  private final Provider<UserProfileUtil> userProfileUtilProvider;
  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;
  private final Provider<WebsiteUtil> websiteUtilProvider;
  private final Provider<SmartLockUtil> smartLockUtilProvider;
  /**
   * This provider and the seven fields after it feed fields declared on MainActivity itself, set
   * by the static setters at the end of this class.
   */
  private final Provider<PasscodeManager> passcodeManagerProvider;
  private final Provider<AppReviewViewModel.Factory> appReviewViewModelFactoryProvider;
  private final Provider<UserAuthViewModelFactory> userAuthViewModelFactoryProvider;
  private final Provider<EulaViewModel.Factory> eulaViewModelFactoryProvider;
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider is only noticed when
   * injectMembers uses it.
   */
  public MainActivity_MembersInjector(Provider<GripBus> busProvider,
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
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<WebsiteUtil> websiteUtilProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<PasscodeManager> passcodeManagerProvider,
      Provider<AppReviewViewModel.Factory> appReviewViewModelFactoryProvider,
      Provider<UserAuthViewModelFactory> userAuthViewModelFactoryProvider,
      Provider<EulaViewModel.Factory> eulaViewModelFactoryProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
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
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.websiteUtilProvider = websiteUtilProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.passcodeManagerProvider = passcodeManagerProvider;
    this.appReviewViewModelFactoryProvider = appReviewViewModelFactoryProvider;
    this.userAuthViewModelFactoryProvider = userAuthViewModelFactoryProvider;
    this.eulaViewModelFactoryProvider = eulaViewModelFactoryProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  /**
   * A static factory that passes its arguments in the same order to the constructor. Callers can
   * hold the result as a plain MembersInjector of MainActivity.
   */
  public static MembersInjector<MainActivity> create(Provider<GripBus> busProvider,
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
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider,
      Provider<WebsiteUtil> websiteUtilProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<PasscodeManager> passcodeManagerProvider,
      Provider<AppReviewViewModel.Factory> appReviewViewModelFactoryProvider,
      Provider<UserAuthViewModelFactory> userAuthViewModelFactoryProvider,
      Provider<EulaViewModel.Factory> eulaViewModelFactoryProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // The arguments are passed by position. Every provider here has a distinct type argument, so
    // putting two of them in the wrong order stops the code from compiling instead of crossing
    // values at runtime.
    return new MainActivity_MembersInjector(busProvider, syncUtilProvider, currentUserProvider, analyticsTrackerProvider, contextUtilProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, accountLockedViewModelFactoryProvider, securityPreferencesManagerProvider, appThemeManagerProvider, schedulersProvider, welnemexMobileFragmentFactoryProvider, appUpdateManagerProvider, permissionUtilProvider, verifyUserPasswordViewModelFactoryProvider, navigationDrawerViewModelFactoryProvider, userProfileUtilProvider, googlePlayServicesUtilProvider, websiteUtilProvider, smartLockUtilProvider, passcodeManagerProvider, appReviewViewModelFactoryProvider, userAuthViewModelFactoryProvider, eulaViewModelFactoryProvider, developerOptionsManagerProvider);
  }

  /**
   * Sets fields in a fixed order: base-class fields, then drawer fields, then MainActivity's own.
   * The eager get() calls run in that same order, so if one throws, the fields set before it stay
   * set and the later ones stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // DoubleCheck.lazy makes a new wrapper on each call. That wrapper calls the provider's get()
    // once on first use and returns the same cached value after that, so each activity keeps its
    // own cached bus.
    BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(busProvider));
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProvider));
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProvider));
    // Resolved now with get(), unlike the three lazy values above. Any cost or failure of building
    // the tracker happens during injection.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // Lazy like the first three, so the fragment factory is only built when the activity reads it.
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    // These setters are typed for NavigationDrawerActivity yet accept a MainActivity, and the
    // BaseActivity setters above accept it too. So the compiler requires MainActivity to be
    // assignable to both types.
    NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, navigationDrawerViewModelFactoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectUserProfileUtil(instance, userProfileUtilProvider.get());
    // From here on, the calls use this class's own setters, which write fields declared on
    // MainActivity.
    injectGooglePlayServicesUtil(instance, googlePlayServicesUtilProvider.get());
    injectWebsiteUtil(instance, websiteUtilProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
    injectPasscodeManager(instance, passcodeManagerProvider.get());
    injectAppReviewViewModelFactory(instance, appReviewViewModelFactoryProvider.get());
    injectUserAuthViewModelFactory(instance, userAuthViewModelFactoryProvider.get());
    injectEulaViewModelFactory(instance, eulaViewModelFactoryProvider.get());
    // This is the last assignment. Once it returns, all 25 injected members have been set.
    injectDeveloperOptionsManager(instance, developerOptionsManagerProvider.get());
  }

  /**
   * Each static setter assigns the field directly with no check, so null is stored as given.
   * MainActivity is in this same package, so the field only needs package access, not public.
   */
  public static void injectGooglePlayServicesUtil(MainActivity instance,
      GooglePlayServicesUtil googlePlayServicesUtil) {
    instance.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  public static void injectWebsiteUtil(MainActivity instance, WebsiteUtil websiteUtil) {
    instance.websiteUtil = websiteUtil;
  }

  public static void injectSmartLockUtil(MainActivity instance, SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }

  /**
   * It can be called on its own, without an injector instance, to set just this one field on an
   * existing activity.
   */
  public static void injectPasscodeManager(MainActivity instance, PasscodeManager passcodeManager) {
    instance.passcodeManager = passcodeManager;
  }

  public static void injectAppReviewViewModelFactory(MainActivity instance,
      AppReviewViewModel.Factory appReviewViewModelFactory) {
    instance.appReviewViewModelFactory = appReviewViewModelFactory;
  }

  public static void injectUserAuthViewModelFactory(MainActivity instance,
      UserAuthViewModelFactory userAuthViewModelFactory) {
    instance.userAuthViewModelFactory = userAuthViewModelFactory;
  }

  /**
   * Stores the factory object itself, not a view model. Any view model is created later from this
   * factory by the activity.
   */
  public static void injectEulaViewModelFactory(MainActivity instance,
      EulaViewModel.Factory eulaViewModelFactory) {
    instance.eulaViewModelFactory = eulaViewModelFactory;
  }

  /**
   * Like the other setters here, calling it again simply overwrites the earlier value.
   */
  public static void injectDeveloperOptionsManager(MainActivity instance,
      DeveloperOptionsManager developerOptionsManager) {
    instance.developerOptionsManager = developerOptionsManager;
  }
}

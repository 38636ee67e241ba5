/*
 * Populates a StartupActivity with sixteen dependencies held as providers. Fifteen of them belong
 * to the base activity and are passed one by one to the base activity's injector, and the last,
 * the StartupViewModel factory, is assigned by this class. Four dependencies (bus, sync utility,
 * current user and fragment factory) are wrapped with DoubleCheck.lazy, so they are resolved only
 * when first used. The other twelve are resolved immediately during injectMembers. Constructor,
 * create and field order must stay aligned, because arguments are matched by position.
 */
package com.welnemex.grip.startup;

import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<GripBus> busProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  /**
   * Held behind a provider and later wrapped lazily, so the current user entry is looked up only
   * when the activity first asks for it.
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

  private final Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory> verifyUserPasswordViewModelFactoryProvider;

  private final Provider<StartupViewModel.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and resolves nothing, so building the injector has no side effects
   * on the dependencies.
   */
  public StartupActivity_MembersInjector(Provider<GripBus> busProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<UserManager.UserEntry> currentUserProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ContextUtil> contextUtilProvider,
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
      Provider<StartupViewModel.Factory> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point with the same sixteen parameters in the same order; it forwards them
   * unchanged to the constructor.
   */
  public static MembersInjector<StartupActivity> create(Provider<GripBus> busProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<UserManager.UserEntry> currentUserProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ContextUtil> contextUtilProvider,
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
      Provider<StartupViewModel.Factory> viewModelFactoryProvider) {
    return new StartupActivity_MembersInjector(busProvider, syncUtilProvider, currentUserProvider, analyticsTrackerProvider, contextUtilProvider, signOutViewModelFactoryProvider, syncCredentialsViewModelFactoryProvider, accountLockedViewModelFactoryProvider, securityPreferencesManagerProvider, appThemeManagerProvider, schedulersProvider, welnemexMobileFragmentFactoryProvider, appUpdateManagerProvider, permissionUtilProvider, verifyUserPasswordViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // DoubleCheck.lazy gives a Lazy that calls the provider at most once, on its first get(), and
    // then returns the cached value. Deferring these four means their creation cost or failure
    // moves from injection time to first use.
    BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(busProvider));
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProvider));
    BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(currentUserProvider));
    // From here eager injection begins: get() is called now, so any provider that throws aborts
    // injectMembers and leaves later fields unset.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The fragment factory is lazy as well, although it sits between eager fields; the order of
    // calls does not change what each field receives.
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, verifyUserPasswordViewModelFactoryProvider.get());
    // The activity's own field is assigned last, after every base activity field, following the
    // base-first order.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartupActivity instance,
      StartupViewModel.Factory viewModelFactory) {
    // Direct field write with no null check; the field must be visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}

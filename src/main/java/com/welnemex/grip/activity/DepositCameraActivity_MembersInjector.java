/*
 * Fills the dependency fields of a DepositCameraActivity from twenty-two Dagger providers. The
 * constructor, or the static create factory, only stores one provider per field. injectMembers
 * then walks them in a fixed order: the inherited fields go through BaseActivity_MembersInjector
 * first, then the activity's own fields are set through the static setters at the end of the
 * class. Four inherited dependencies are wrapped with DoubleCheck.lazy so they resolve on first
 * use, and every other provider is called immediately with get().
 */
package com.welnemex.grip.activity;

import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DepositCameraActivity_MembersInjector
    implements MembersInjector<DepositCameraActivity> {
  /**
   * Stays unresolved until the activity asks for it, because injectMembers wraps it in
   * DoubleCheck.lazy; mBusProvider supplies the same type for the activity's own field.
   */
  private final Provider<GripBus> busProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  /**
   * Supplies the current user entry and is also wrapped lazily, so the user is looked up only when
   * the activity first reads it.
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

  /**
   * Goes to the inherited AppUpdateManager field, while appUpdateManagerProvider2 feeds the
   * activity's own field. Each is called separately, so whether both fields end up holding one
   * object depends on how the providers are bound.
   */
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Goes to the inherited field; mPermissionUtilProvider feeds the activity's own field of the
   * same type.
   */
  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<VerifyUsernamePasswordViewModel.Factory>
      verifyUserPasswordViewModelFactoryProvider;

  private final Provider<PasscodeManager> mPasscodeManagerProvider;

  private final Provider<DepositManager> mDepositManagerProvider;

  /**
   * Resolved eagerly into DepositCameraActivity.mBus, unlike busProvider, which reaches the base
   * class lazily.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<PermissionUtil> mPermissionUtilProvider;

  private final Provider<CameraManager> mCameraManagerProvider;

  /**
   * Feeds DepositCameraActivity.appUpdateManager through this class's own injectAppUpdateManager.
   */
  private final Provider<AppUpdateManager> appUpdateManagerProvider2;

  private final Provider<UserAuthViewModelFactory> mUserAuthViewModelFactoryProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is built until
   * injectMembers runs. Three types appear twice in the parameter list: GripBus, PermissionUtil
   * and AppUpdateManager. A swapped argument of one of these still compiles but routes an object
   * into the wrong field, so callers must keep this exact order.
   */
  public DepositCameraActivity_MembersInjector(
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
      Provider<PasscodeManager> mPasscodeManagerProvider,
      Provider<DepositManager> mDepositManagerProvider,
      Provider<GripBus> mBusProvider,
      Provider<PermissionUtil> mPermissionUtilProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider2,
      Provider<UserAuthViewModelFactory> mUserAuthViewModelFactoryProvider) {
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
    this.mPasscodeManagerProvider = mPasscodeManagerProvider;
    this.mDepositManagerProvider = mDepositManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mPermissionUtilProvider = mPermissionUtilProvider;
    this.mCameraManagerProvider = mCameraManagerProvider;
    this.appUpdateManagerProvider2 = appUpdateManagerProvider2;
    this.mUserAuthViewModelFactoryProvider = mUserAuthViewModelFactoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks or caching
   * of its own.
   */
  public static MembersInjector<DepositCameraActivity> create(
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
      Provider<PasscodeManager> mPasscodeManagerProvider,
      Provider<DepositManager> mDepositManagerProvider,
      Provider<GripBus> mBusProvider,
      Provider<PermissionUtil> mPermissionUtilProvider,
      Provider<CameraManager> mCameraManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider2,
      Provider<UserAuthViewModelFactory> mUserAuthViewModelFactoryProvider) {
    return new DepositCameraActivity_MembersInjector(
        busProvider,
        syncUtilProvider,
        currentUserProvider,
        analyticsTrackerProvider,
        contextUtilProvider,
        signOutViewModelFactoryProvider,
        syncCredentialsViewModelFactoryProvider,
        accountLockedViewModelFactoryProvider,
        securityPreferencesManagerProvider,
        appThemeManagerProvider,
        schedulersProvider,
        welnemexMobileFragmentFactoryProvider,
        appUpdateManagerProvider,
        permissionUtilProvider,
        verifyUserPasswordViewModelFactoryProvider,
        mPasscodeManagerProvider,
        mDepositManagerProvider,
        mBusProvider,
        mPermissionUtilProvider,
        mCameraManagerProvider,
        appUpdateManagerProvider2,
        mUserAuthViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DepositCameraActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls busProvider.get() at most once, on its first
    // get(), and caches the result under double-checked locking, so repeated reads return one
    // instance.
    BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(busProvider));
    BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(syncUtilProvider));
    BaseActivity_MembersInjector.injectCurrentUserProvider(
        instance, DoubleCheck.lazy(currentUserProvider));
    // Called with get() right away, so the tracker is obtained during injection rather than when
    // the activity first uses it.
    BaseActivity_MembersInjector.injectAnalyticsTracker(
        instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    BaseActivity_MembersInjector.injectSignOutViewModelFactory(
        instance, signOutViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(
        instance, syncCredentialsViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(
        instance, accountLockedViewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectSecurityPreferencesManager(
        instance, securityPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAppThemeManager(
        instance, appThemeManagerProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The fragment factory is injected lazily as well, so it is built only when the activity first
    // asks for it.
    BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(
        instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
    BaseActivity_MembersInjector.injectAppUpdateManager(
        instance, appUpdateManagerProvider.get());
    BaseActivity_MembersInjector.injectPermissionUtil(
        instance, permissionUtilProvider.get());
    BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(
        instance, verifyUserPasswordViewModelFactoryProvider.get());
    // From here on the activity's own fields are set, each with an eager get(), through the static
    // setters below.
    injectMPasscodeManager(instance, mPasscodeManagerProvider.get());
    injectMDepositManager(instance, mDepositManagerProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMPermissionUtil(instance, mPermissionUtilProvider.get());
    injectMCameraManager(instance, mCameraManagerProvider.get());
    // This unqualified call resolves to this class's injectAppUpdateManager, not to the
    // BaseActivity_MembersInjector method of the same name used earlier. It therefore sets the
    // subclass field.
    injectAppUpdateManager(instance, appUpdateManagerProvider2.get());
    injectMUserAuthViewModelFactory(instance, mUserAuthViewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the field with no check, so a null argument is stored as-is. The direct
   * field access needs the field to be visible from this package.
   */
  public static void injectMPasscodeManager(
      DepositCameraActivity instance, PasscodeManager mPasscodeManager) {
    instance.mPasscodeManager = mPasscodeManager;
  }

  /**
   * Same direct assignment for the deposit manager; being public and static, it can set this one
   * field without building the whole injector.
   */
  public static void injectMDepositManager(
      DepositCameraActivity instance, DepositManager mDepositManager) {
    instance.mDepositManager = mDepositManager;
  }

  /**
   * Assigns the activity's own GripBus, separate from the lazily injected bus held by the base
   * class.
   */
  public static void injectMBus(DepositCameraActivity instance, GripBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * Assigns the subclass PermissionUtil field, distinct from the inherited one set through
   * BaseActivity_MembersInjector.injectPermissionUtil.
   */
  public static void injectMPermissionUtil(
      DepositCameraActivity instance, PermissionUtil mPermissionUtil) {
    instance.mPermissionUtil = mPermissionUtil;
  }

  /**
   * Direct assignment of the camera manager, with no null check.
   */
  public static void injectMCameraManager(
      DepositCameraActivity instance, CameraManager mCameraManager) {
    instance.mCameraManager = mCameraManager;
  }

  /**
   * Shares its name with the base injector's method but targets
   * DepositCameraActivity.appUpdateManager. Calling the base version instead would leave this
   * field unset.
   */
  public static void injectAppUpdateManager(
      DepositCameraActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  /**
   * Direct assignment of the user-auth view model factory; it is the last field written in
   * injectMembers.
   */
  public static void injectMUserAuthViewModelFactory(
      DepositCameraActivity instance, UserAuthViewModelFactory mUserAuthViewModelFactory) {
    instance.mUserAuthViewModelFactory = mUserAuthViewModelFactory;
  }
}

/*
 * Turns a SettingsDi module and thirty-three dependency Providers into a SettingsFragmentFactory,
 * using Dagger's Factory and Provider types. The providers come in once, through the constructor
 * or the static create method, and the class keeps them in final fields. Each get() call hands the
 * same module and the same provider objects to the static settingsFragmentFactory method. That
 * method forwards them to SettingsDi.settingsFragmentFactory and rejects a null result. No
 * Provider is ever resolved here: the Provider objects themselves are passed on, so the module
 * decides whether and when each dependency is built.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.user.UserProfileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for SettingsFragmentFactory whose only state is the module and the providers set
 * at construction; since every field is final and never reassigned, an instance always forwards
 * the same inputs, and nothing it returns is cached, so each get() reaches the module again and
 * yields whatever that module call returns.
 */
public final class SettingsDi_SettingsFragmentFactoryFactory implements Factory<SettingsFragmentFactory> {
  /**
   * Module whose settingsFragmentFactory method does the real building; it is used on every get(),
   * so any state the module keeps is shared by all calls on this factory instance.
   */
  private final SettingsDi module;

  /**
   * First of thirty-three providers; their declaration order matches the parameter order of the
   * constructor, create, settingsFragmentFactory and the module method, which keeps the four long
   * argument lists easy to check against one another.
   */
  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  /**
   * Like every provider field here, it is stored but never resolved in this class; only the
   * Provider object reaches the module, so building a SettingsListViewModel.Factory, if it happens
   * at all, is the module's choice.
   */
  private final Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider;

  private final Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider;

  private final Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider;

  private final Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

  private final Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider;

  /**
   * Password-change and username-change factories are plain classes rather than nested Factory
   * types, so their providers name the top-level class directly.
   */
  private final Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider;

  private final Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider;

  /**
   * Holds a Provider of ChangePasscodeViewModelFactory although the field name reads as password;
   * go by the type, which is what the compiler checks, when wiring or searching for this
   * dependency.
   */
  private final Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider;

  private final Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider;

  /**
   * Provider for the institution account settings screen's factory, tenth-ranked after the
   * security factory in every argument list.
   */
  private final Provider<InstitutionAccountSettingsViewModelFactory> institutionAccountSettingsViewModelFactoryProvider;

  /**
   * From here through userAuthRepositoryProvider the providers supply helpers, a manager and a
   * repository rather than view-model factories; they still travel as Providers, so the module may
   * defer creating any of them.
   */
  private final Provider<SmartLockUtil> smartLockUtilProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  /**
   * Biometric sign-in manager provider, kept next to BiometricUtil and SmartLockUtil so the
   * authentication-related inputs sit together in every argument list.
   */
  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  /**
   * Aggregation user profile factory provider; it is separate from the core user profile one
   * further down, and both are passed through so the module can pick between them.
   */
  private final Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider;

  /**
   * UserProfileUtil is a helper, not a factory, placed between the two profile-related factory
   * providers.
   */
  private final Provider<UserProfileUtil> userProfileUtilProvider;

  private final Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;

  private final Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;

  private final Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider;

  private final Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;

  private final Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;

  /**
   * Field name drops the ViewModelFactory suffix used elsewhere, yet it supplies
   * SettingsTwoFactorAuthyEnrollmentViewModel.Factory; rely on the generic type, not the name,
   * when matching it to the module's parameter.
   */
  private final Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider;

  /**
   * Same naming pattern as the Authy enrollment field; the type argument is
   * SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory.
   */
  private final Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider;

  private final Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider;

  private final Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;

  /**
   * Dual-pane factory lives in the settings view package, unlike the presentation-package
   * factories around it, but is forwarded the same way.
   */
  private final Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider;

  private final Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider;

  private final Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;

  private final Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;

  private final Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider;

  private final Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;

  /**
   * Last provider; adding a dependency means adding a field, a constructor parameter and
   * assignment, and an argument in get, create, settingsFragmentFactory and the module call, all
   * kept in this same order.
   */
  private final Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider;

  /**
   * Stores the module and all thirty-three providers without checking them; a null argument is
   * kept as is and only matters if the module later touches it. Because each provider has a
   * distinct type argument, two arguments swapped by position fail to compile rather than being
   * silently wired to the wrong field.
   */
  public SettingsDi_SettingsFragmentFactoryFactory(SettingsDi module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider,
      Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider,
      Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider,
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider,
      Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider,
      Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider,
      Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider,
      Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider,
      Provider<InstitutionAccountSettingsViewModelFactory> institutionAccountSettingsViewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider, Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider,
      Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider,
      Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider,
      Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider,
      Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider,
      Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider,
      Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider,
      Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider,
      Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider,
      Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider,
      Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider,
      Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider) {
    // The module is fixed here for the life of this factory; get() cannot switch to another
    // module.
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.settingsListViewModelFactoryProvider = settingsListViewModelFactoryProvider;
    this.userAgreementListViewModelFactoryProvider = userAgreementListViewModelFactoryProvider;
    this.userAgreementViewModelFactoryProvider = userAgreementViewModelFactoryProvider;
    this.devicesViewModelFactoryProvider = devicesViewModelFactoryProvider;
    this.versionInfoViewModelFactoryProvider = versionInfoViewModelFactoryProvider;
    this.settingsChangePasswordViewModelFactoryProvider = settingsChangePasswordViewModelFactoryProvider;
    this.settingsChangeUsernameViewModelFactoryProvider = settingsChangeUsernameViewModelFactoryProvider;
    // Assigns the passcode factory provider into the field whose name says password; the types on
    // both sides are Provider of ChangePasscodeViewModelFactory.
    this.changePasswordViewModelFactoryProvider = changePasswordViewModelFactoryProvider;
    this.settingsSecurityViewModelFactoryProvider = settingsSecurityViewModelFactoryProvider;
    this.institutionAccountSettingsViewModelFactoryProvider = institutionAccountSettingsViewModelFactoryProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.settingsAggregationUserProfileViewModelFactoryProvider = settingsAggregationUserProfileViewModelFactoryProvider;
    this.userProfileUtilProvider = userProfileUtilProvider;
    this.cropUserProfilePhotoViewModelFactoryProvider = cropUserProfilePhotoViewModelFactoryProvider;
    this.editEmailViewModelFactoryProvider = editEmailViewModelFactoryProvider;
    this.settingsTwoFactorMethodsViewModelFactoryProvider = settingsTwoFactorMethodsViewModelFactoryProvider;
    this.editAddressViewModelFactoryProvider = editAddressViewModelFactoryProvider;
    this.editPhoneViewModelFactoryProvider = editPhoneViewModelFactoryProvider;
    // Authy enrollment and delivery-methods providers keep their shorter names from the parameter
    // list, so field and parameter names still line up one to one.
    this.settingsTwoFactorAuthyEnrollmentProvider = settingsTwoFactorAuthyEnrollmentProvider;
    this.settingsTwoFactorAuthyDeliveryMethodsProvider = settingsTwoFactorAuthyDeliveryMethodsProvider;
    this.settingsCoreUserProfileViewModelFactoryProvider = settingsCoreUserProfileViewModelFactoryProvider;
    this.settingsTwoFactorEmailEnrollmentViewModelFactoryProvider = settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;
    this.settingsDualPaneViewModelFactoryProvider = settingsDualPaneViewModelFactoryProvider;
    this.twoFactorExternalAppNicknameViewModelFactoryProvider = twoFactorExternalAppNicknameViewModelFactoryProvider;
    this.settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider = settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;
    this.settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider = settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;
    this.settingsTwoFactorVerificationViewModelFactoryProvider = settingsTwoFactorVerificationViewModelFactoryProvider;
    this.settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider = settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;
    // Final assignment; after the constructor returns, every field is set and never changes, so
    // concurrent get() calls read the same values without further coordination in this class.
    this.settingsTwoFactorSymantecVerificationViewModelFactoryProvider = settingsTwoFactorSymantecVerificationViewModelFactoryProvider;
  }

  /**
   * Delegates to the static settingsFragmentFactory with the stored module and providers, so
   * building through an instance and building through the static method follow one code path and
   * give the same result for the same inputs.
   */
  @Override
  public SettingsFragmentFactory get() {
    return settingsFragmentFactory(module, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasswordViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelFactoryProvider, smartLockUtilProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, userProfileUtilProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentProvider, settingsTwoFactorAuthyDeliveryMethodsProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider);
  }

  /**
   * Static entry point that only calls the constructor with its arguments in the same order; it
   * adds no checks and no caching, so two create calls give two independent factories that share
   * whatever module and providers were passed.
   */
  public static SettingsDi_SettingsFragmentFactoryFactory create(SettingsDi module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider,
      Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider,
      Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider,
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider,
      Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider,
      Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider,
      Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider,
      Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider,
      Provider<InstitutionAccountSettingsViewModelFactory> institutionAccountSettingsViewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider,
      Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider,
      Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider,
      Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider,
      Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider,
      Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider,
      Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider,
      Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider,
      Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider,
      Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider,
      Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider,
      Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider) {
    return new SettingsDi_SettingsFragmentFactoryFactory(module, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasswordViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelFactoryProvider, smartLockUtilProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, userProfileUtilProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentProvider, settingsTwoFactorAuthyDeliveryMethodsProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider);
  }

  /**
   * Builds a SettingsFragmentFactory without needing a factory instance: it calls
   * module.settingsFragmentFactory with all thirty-three providers in declaration order and
   * returns the result. Preconditions.checkNotNullFromProvides throws a NullPointerException if
   * the module returns null, so callers receive either a non-null SettingsFragmentFactory or an
   * exception. A null module also ends in a NullPointerException, raised when its method is
   * called.
   */
  public static SettingsFragmentFactory settingsFragmentFactory(SettingsDi module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider,
      Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider,
      Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider,
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider,
      Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider,
      Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider,
      Provider<ChangePasscodeViewModelFactory> changePasswordViewModelFactoryProvider,
      Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider,
      Provider<InstitutionAccountSettingsViewModelFactory> institutionAccountSettingsViewModelFactoryProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider,
      Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider,
      Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider,
      Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider,
      Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider,
      Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentProvider,
      Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsProvider,
      Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider,
      Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider,
      Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider,
      Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider,
      Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider,
      Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider,
      Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider) {
    // Passes the providers unresolved, in the module's parameter order; for example, the tenth
    // argument is the passcode factory provider and the last is the Symantec verification factory
    // provider. The null check applies only to the value returned by the module, not to any
    // provider.
    return Preconditions.checkNotNullFromProvides(module.settingsFragmentFactory(pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasswordViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelFactoryProvider, smartLockUtilProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, userProfileUtilProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentProvider, settingsTwoFactorAuthyDeliveryMethodsProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider));
  }
}

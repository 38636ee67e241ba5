/*
 * Maps each settings fragment class to a lambda that builds that fragment with its view model
 * factory and any helpers it needs, so the fragment factory can create these screens by class. The
 * constructor takes every dependency as a zero-argument provider. Nothing is invoked until one
 * fragment lambda runs, and then only that fragment's providers are called. The list is rebuilt on
 * each read of classToFragmentPairs, but building it calls no provider. Apart from the provider
 * lambdas, no state is held between fragment creations.
 */
package com.welnemex.android.settings.view

import androidx.fragment.app.Fragment

import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.NotificationChannelId
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.persistence.PushNotificationManager
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.user.UserProfileUtil

/**
 * Every parameter is a provider function, not a ready instance, so building this factory resolves
 * nothing. A dependency is fetched only when a fragment that needs it is created, and fetched
 * again on each such creation. Whether repeated calls return the same object is up to whoever
 * supplies each lambda.
 */
class SettingsFragmentFactory(
  private val defaultNotificationChannelId: () -> NotificationChannelId,
  private val pushNotificationManager: () -> PushNotificationManager,
  private val settingsListViewModelFactory: () -> SettingsListViewModel.Factory,
  private val userAgreementListViewModelFactory: () -> UserAgreementListViewModel.Factory,
  private val userAgreementViewModelFactory: () -> UserAgreementViewModel.Factory,
  private val devicesViewModelFactory: () -> DevicesViewModel.Factory,
  private val versionInfoViewModelFactory: () -> VersionInfoViewModel.Factory,
  private val settingsChangePasswordViewModelFactory: () -> SettingsChangePasswordViewModelFactory,
  private val settingsChangeUsernameViewModelFactory: () -> SettingsChangeUsernameViewModelFactory,
  private val changePasscodeViewModelFactory: () -> ChangePasscodeViewModelFactory,
  private val settingsSecurityViewModelFactory: () -> SettingsSecurityViewModelFactory,
  private val institutionAccountSettingsViewModelFactory: () -> InstitutionAccountSettingsViewModelFactory,
  private val smartLockUtil: () -> SmartLockUtil,
  private val biometricUtil: () -> BiometricUtil,
  private val inAppBiometricAuthManager: () -> InAppBiometricAuthManager,
  private val userAuthRepository: () -> UserAuthRepository,
  private val settingsAggregationUserProfileViewModelFactory: () -> SettingsAggregationUserProfileViewModelFactory,
  private val userProfileUtil: () -> UserProfileUtil,
  private val cropUserProfilePhotoViewModelFactory: () -> CropUserProfilePhotoViewModelFactory,
  private val editEmailViewModelFactory: () -> EditEmailViewModelFactory,
  private val settingsTwoFactorMethodsViewModelFactory: () -> SettingsTwoFactorMethodsViewModel.Factory,
  private val editAddressViewModelFactory: () -> EditAddressViewModelFactory,
  private val editPhoneViewModelFactory: () -> EditPhoneViewModelFactory,
  private val settingsTwoFactorAuthyEnrollment: () -> SettingsTwoFactorAuthyEnrollmentViewModel.Factory,
  private val settingsTwoFactorAuthyDeliveryMethods: () -> SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory,
  private val settingsCoreUserProfileViewModelFactory: () -> SettingsCoreUserProfileViewModelFactory,
  private val settingsTwoFactorEmailEnrollmentViewModelFactory: () -> SettingsTwoFactorEmailEnrollmentViewModel.Factory,
  private val settingsDualPaneViewModelFactory: () -> SettingsDualPaneViewModelFactory,
  private val twoFactorExternalAppNicknameViewModelFactory: () -> TwoFactorExternalAppNicknameViewModel.Factory,
  private val settingsTwoFactorExternalAuthenticatorViewModelFactory: () -> SettingsTwoFactorExternalAuthenticatorViewModel.Factory,
  private val settingsTwoFactorPhoneEnrollmentViewModelFactory: () -> SettingsTwoFactorPhoneEnrollmentViewModel.Factory,
  private val settingsTwoFactorVerificationViewModelFactory: () -> SettingsTwoFactorVerificationViewModel.Factory,
  private val settingsTwoFactorSymantecEnrollmentViewModelFactory: () -> SettingsTwoFactorSymantecEnrollmentViewModel.Factory,
  private val settingsTwoFactorSymantecVerificationViewModelFactory: () -> SettingsTwoFactorSymantecVerificationViewModel.Factory,
) : FeatureFragmentFactory {
  // Declared as a getter around listOf, not a stored list, so every read allocates fresh pairs.
  // Each pair keys a fragment class to a lambda that must return an instance of that same class.
  // These fragments take constructor arguments, which androidx's default no-argument instantiation
  // cannot supply, which is why a class-keyed builder is needed for each.
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
    get() = listOf(
      NotificationSettingsFragment::class.java to {
        // Needs only the push notification manager, with no view model factory.
        NotificationSettingsFragment(pushNotificationManager())
      },
      SettingsListFragment::class.java to {
        // Only fragment here that receives the default notification channel id, and the provider
        // is called at creation time, not when this factory is built.
        SettingsListFragment(
          defaultNotificationChannelId(),
          settingsListViewModelFactory()
        )
      },
      UserAgreementListFragment::class.java to {
        // The agreement list and the single agreement screen below use separate view model
        // factories.
        UserAgreementListFragment(
          userAgreementListViewModelFactory()
        )
      },
      UserAgreementFragment::class.java to {
        // Gets only its own view model factory. The agreement it shows is not chosen here.
        UserAgreementFragment(
          userAgreementViewModelFactory()
        )
      },
      DevicesFragment::class.java to {
        // Single-argument entry: the devices view model factory is passed straight through.
        DevicesFragment(devicesViewModelFactory())
      },
      VersionInfoFragment::class.java to {
        // Built the same way as the devices entry, with only its view model factory.
        VersionInfoFragment(versionInfoViewModelFactory())
      },
      ChangePasscodeFragment::class.java to {
        // Passcode change uses a standalone factory class rather than a nested Factory type, as
        // several entries here do. Either kind is passed through unchanged.
        ChangePasscodeFragment(
          changePasscodeViewModelFactory()
        )
      },
      InstitutionAccountSettingsFragment::class.java to {
        // Gets only the institution account view model factory.
        InstitutionAccountSettingsFragment(
          institutionAccountSettingsViewModelFactory()
        )
      },
      SettingsSecurityFragment::class.java to {
        // Largest dependency set here. The biometric helper, the in-app biometric manager and the
        // user auth repository are resolved together with the security view model factory, and all
        // four providers are called on every creation.
        SettingsSecurityFragment(
          biometricUtil(),
          inAppBiometricAuthManager(),
          userAuthRepository(),
          settingsSecurityViewModelFactory()
        )
      },
      SettingsChangeUsernameFragment::class.java to {
        // Gets only the username view model factory. It does not need smartLockUtil, unlike the
        // password screen below.
        SettingsChangeUsernameFragment(settingsChangeUsernameViewModelFactory())
      },
      SettingsChangePasswordFragment::class.java to {
        // smartLockUtil is passed to no other fragment in this list.
        SettingsChangePasswordFragment(
          settingsChangePasswordViewModelFactory(),
          smartLockUtil()
        )
      },
      SettingsAggregationUserProfileFragment::class.java to {
        // userProfileUtil also goes to SettingsCoreUserProfileFragment, so both profile screens
        // draw from the same provider, called once per creation.
        SettingsAggregationUserProfileFragment(
          settingsAggregationUserProfileViewModelFactory(),
          userProfileUtil()
        )
      },
      CropUserProfilePhotoFragment::class.java to {
        // Photo cropping gets only its view model factory.
        CropUserProfilePhotoFragment(
          cropUserProfilePhotoViewModelFactory()
        )
      },
      EditEmailFragment::class.java to {
        // The email, address and phone editors each take just their own view model factory.
        EditEmailFragment(editEmailViewModelFactory())
      },
      EditAddressFragment::class.java to {
        // Same shape as the email editor.
        EditAddressFragment(editAddressViewModelFactory())
      },
      EditPhoneFragment::class.java to {
        // Same shape as the email editor.
        EditPhoneFragment(editPhoneViewModelFactory())
      },
      SettingsTwoFactorMethodsFragment::class.java to {
        // Entry point of the two-factor group that follows. Each two-factor fragment takes exactly
        // one view model factory.
        SettingsTwoFactorMethodsFragment(settingsTwoFactorMethodsViewModelFactory())
      },
      SettingsTwoFactorAuthyEnrollmentFragment::class.java to {
        // The Authy provider parameters drop the ViewModelFactory suffix from their names, but
        // their declared types show they still supply view model factories.
        SettingsTwoFactorAuthyEnrollmentFragment(settingsTwoFactorAuthyEnrollment())
      },
      SettingsTwoFactorAuthyDeliveryMethodsFragment::class.java to {
        // Uses the second Authy provider, for delivery methods.
        SettingsTwoFactorAuthyDeliveryMethodsFragment(settingsTwoFactorAuthyDeliveryMethods())
      },
      SettingsTwoFactorVerificationFragment::class.java to {
        // Takes the generic two-factor verification factory, separate from the Symantec
        // verification factory used at the end of the list.
        SettingsTwoFactorVerificationFragment(settingsTwoFactorVerificationViewModelFactory())
      },
      SettingsCoreUserProfileFragment::class.java to {
        // Second user of userProfileUtil. Its arguments come in the same order as the aggregation
        // profile fragment's.
        SettingsCoreUserProfileFragment(settingsCoreUserProfileViewModelFactory(), userProfileUtil())
      },
      SettingsTwoFactorEmailEnrollmentFragment::class.java to {
        // The dual-pane entry after this one is written on a single line but is built the same
        // way, from its view model factory alone.
        SettingsTwoFactorEmailEnrollmentFragment(settingsTwoFactorEmailEnrollmentViewModelFactory())
      },
      SettingsDualPaneFragment::class.java to { SettingsDualPaneFragment(settingsDualPaneViewModelFactory()) },
      TwoFactorExternalAppNicknameFragment::class.java to {
        // Gets the nickname view model factory for external authenticator apps.
        TwoFactorExternalAppNicknameFragment(twoFactorExternalAppNicknameViewModelFactory())
      },
      SettingsTwoFactorExternalAuthenticatorVerificationFragment::class.java to {
        // Keyed by a class whose name ends in Verification, yet supplied with the external
        // authenticator view model factory, whose name does not.
        SettingsTwoFactorExternalAuthenticatorVerificationFragment(settingsTwoFactorExternalAuthenticatorViewModelFactory())
      },
      SettingsTwoFactorPhoneEnrollmentFragment::class.java to {
        // Gets the phone enrollment factory, from the security presentation package like the email
        // enrollment one.
        SettingsTwoFactorPhoneEnrollmentFragment(settingsTwoFactorPhoneEnrollmentViewModelFactory())
      },
      SettingsTwoFactorSymantecEnrollmentFragment::class.java to {
        // Symantec enrollment and verification use separate providers, so each screen gets its own
        // factory.
        SettingsTwoFactorSymantecEnrollmentFragment(settingsTwoFactorSymantecEnrollmentViewModelFactory())
      },
      SettingsTwoFactorSymantecVerificationFragment::class.java to {
        // The trailing comma after the single argument is allowed by Kotlin and changes nothing.
        SettingsTwoFactorSymantecVerificationFragment(
          settingsTwoFactorSymantecVerificationViewModelFactory(),
        )
      },
    )
}

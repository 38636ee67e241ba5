/*
 * Registers the settings section's destinations and their outgoing actions on a Navigation
 * component graph. settingsNavigation is the only entry point. On tablets it registers one
 * dual-pane fragment that carries the actions of six screens: the settings list, version info,
 * security, institution account settings and both profile screens. On phones each of those six
 * gets its own fragment destination. The private *Actions helpers at the bottom hold each screen's
 * actions, so both layouts share them. The rest of the graph is the same for both layouts:
 * agreements, notifications, devices, the two-factor enrollment chain, password and passcode
 * screens, and nested graphs for username, address, email and phone edits.
 */
package com.welnemex.android.settings.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.common.ui.view.SuccessFragment
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations.AggUserProfile
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangePasscode
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangePassword
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangeUsernameProcess
import com.welnemex.android.settings.navigation.SettingsDestinations.CoreUserProfile
import com.welnemex.android.settings.navigation.SettingsDestinations.CropProfilePhoto
import com.welnemex.android.settings.navigation.SettingsDestinations.CustomTab
import com.welnemex.android.settings.navigation.SettingsDestinations.Devices
import com.welnemex.android.settings.navigation.SettingsDestinations.EditAddressFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditEmailFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditPhoneFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditPreferredName
import com.welnemex.android.settings.navigation.SettingsDestinations.HighRiskAuthorization
import com.welnemex.android.settings.navigation.SettingsDestinations.InstitutionAccountSettings
import com.welnemex.android.settings.navigation.SettingsDestinations.NotificationSettings
import com.welnemex.android.settings.navigation.SettingsDestinations.Security
import com.welnemex.android.settings.navigation.SettingsDestinations.SettingsDualPane
import com.welnemex.android.settings.navigation.SettingsDestinations.SettingsList
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAppNickname
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthMethods
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthyDeliveryMethods
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthyEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorEmailEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorExternalAppVerification
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorPhoneEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorSuccess
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorSymantecEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorSymantecVerification
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorVerificationScreen
import com.welnemex.android.settings.navigation.SettingsDestinations.UserAgreement
import com.welnemex.android.settings.navigation.SettingsDestinations.UserAgreementList
import com.welnemex.android.settings.navigation.SettingsDestinations.VersionInfoList
import com.welnemex.android.settings.view.ChangePasscodeFragment
import com.welnemex.android.settings.view.CropUserProfilePhotoFragment
import com.welnemex.android.settings.view.DevicesFragment
import com.welnemex.android.settings.view.EditAddressFragment
import com.welnemex.android.settings.view.EditEmailFragment
import com.welnemex.android.settings.view.EditPhoneFragment
import com.welnemex.android.settings.view.InstitutionAccountSettingsFragment
import com.welnemex.android.settings.view.NotificationSettingsFragment
import com.welnemex.android.settings.view.SettingsAggregationUserProfileFragment
import com.welnemex.android.settings.view.SettingsChangePasswordFragment
import com.welnemex.android.settings.view.SettingsChangeUsernameFragment
import com.welnemex.android.settings.view.SettingsCoreUserProfileFragment
import com.welnemex.android.settings.view.SettingsDualPaneFragment
import com.welnemex.android.settings.view.SettingsSecurityFragment
import com.welnemex.android.settings.view.SettingsTwoFactorAuthyDeliveryMethodsFragment
import com.welnemex.android.settings.view.SettingsTwoFactorAuthyEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorEmailEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorExternalAuthenticatorVerificationFragment
import com.welnemex.android.settings.view.SettingsTwoFactorMethodsFragment
import com.welnemex.android.settings.view.SettingsTwoFactorPhoneEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorSymantecEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorSymantecVerificationFragment
import com.welnemex.android.settings.view.SettingsTwoFactorVerificationFragment
import com.welnemex.android.settings.view.TwoFactorExternalAppNicknameFragment
import com.welnemex.android.settings.view.UserAgreementFragment
import com.welnemex.android.settings.view.UserAgreementListFragment
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.user.view.EditPreferredNameFragment

/**
 * Builds the settings section into the receiving graph. isTablet chooses between the two
 * registrations of the six layout-dependent screens, and it is also passed to id(...) wherever a
 * screen's id depends on layout.
 */
fun NavGraphBuilder.settingsNavigation(
  isTablet: Boolean,
) {
  // In the tablet branch, SettingsList, VersionInfoList, AggUserProfile, CoreUserProfile, Security
  // and InstitutionAccountSettings get no destination of their own from this function. Only the
  // dual-pane fragment is registered, and it must carry every action those embedded screens fire.
  if (isTablet) {
    // All six helpers add actions to this one builder, so the dual-pane destination ends up with
    // the union of their actions. Each helper qualifies its action ids with its own screen object,
    // for example AggUserProfile.toEditPreferredName versus CoreUserProfile.toEditPreferredName.
    fragment<SettingsDualPaneFragment>(id = SettingsDualPane.id) {
      settingsListActions(isTablet)
      versionInfoActions()
      securityActions()
      institutionAccountSettingsActions()
      coreUserProfileActions()
      aggUserProfileActions()
    }
  } else {
    // with(SettingsList) makes id(...) resolve to SettingsList's member. Each phone destination is
    // therefore registered through the same id(isTablet) call that settingsListActions uses as its
    // target, with isTablet being false in this branch.
    with(SettingsList) {
      fragment<SettingsListFragment>(id(isTablet)) { settingsListActions(isTablet) }
    }

    with(VersionInfoList) {
      fragment<VersionInfoFragment>(id(isTablet)) { versionInfoActions() }
    }

    with(AggUserProfile) {
      fragment<SettingsAggregationUserProfileFragment>(id(isTablet)) {
        aggUserProfileActions()
      }
    }

    with(CoreUserProfile) {
      fragment<SettingsCoreUserProfileFragment>(id(isTablet)) { coreUserProfileActions() }
    }

    with(Security) {
      fragment<SettingsSecurityFragment>(id(isTablet)) { securityActions() }
    }

    with(InstitutionAccountSettings) {
      fragment<InstitutionAccountSettingsFragment>(id(isTablet)) {
        institutionAccountSettingsActions()
      }
    }
  }

  // A single custom-tab destination. It is the target of the toCustomTab actions on the user
  // agreement list, version info, institution account settings and the settings list.
  customTab(CustomTab.id)

  // Inside each with block, a bare id or to* name is the scoped object's member, so
  // toUserAgreement here is UserAgreementList.toUserAgreement. Target ids are qualified because
  // they belong to other objects.
  with(UserAgreementList) {
    fragment<UserAgreementListFragment>(id) {
      defaultAction(toUserAgreement, UserAgreement.id)
      defaultAction(toCustomTab, CustomTab.id)
    }
  }

  with(UserAgreement) {
    fragment<UserAgreementFragment>(id)
  }

  with(NotificationSettings) {
    fragment<NotificationSettingsFragment>(id)
  }

  with(Devices) {
    fragment<DevicesFragment>(id)
  }

  with(TwoFactorAuthMethods) {
    fragment<SettingsTwoFactorMethodsFragment>(id)
  }

  // The two-factor method picker. Five actions each start one enrollment path, and toHighRisk goes
  // to the top-level HighRiskAuthorization destination. Email, phone and Authy (through
  // delivery-method selection) end at TwoFactorVerificationScreen. The authenticator-app path goes
  // through TwoFactorAppNickname to TwoFactorExternalAppVerification, and Symantec ends at
  // TwoFactorSymantecVerification.
  with(TwoFactorAuthMethods) {
    fragment<SettingsTwoFactorMethodsFragment>(id) {
      defaultAction(toEmailEnrollment, TwoFactorEmailEnrollment.id)
      defaultAction(toAuthenticatorNickname, TwoFactorAppNickname.id)
      defaultAction(toAuthyEnrollment, TwoFactorAuthyEnrollment.id)
      defaultAction(toPhoneEnrollment, TwoFactorPhoneEnrollment.id)
      defaultAction(toSymantecEnrollment, TwoFactorSymantecEnrollment.id)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  with(HighRiskAuthorization) {
    fragment<HighRiskAuthorizationFragment>(id)
  }

  with(TwoFactorEmailEnrollment) {
    fragment<SettingsTwoFactorEmailEnrollmentFragment>(id) {
      defaultAction(toVerificationScreen, TwoFactorVerificationScreen.id)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  with(TwoFactorAppNickname) {
    fragment<TwoFactorExternalAppNicknameFragment>(id) {
      defaultAction(toAppVerification, TwoFactorExternalAppVerification.id)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  with(TwoFactorExternalAppVerification) {
    fragment<SettingsTwoFactorExternalAuthenticatorVerificationFragment>(id) {
      // On success this passes TwoFactorAuthMethods.id paired with false as popUpTo. The Symantec
      // and code verification screens pass the identical pair, so all three completions share one
      // back-stack target before TwoFactorSuccess is shown.
      defaultAction(toSuccess, TwoFactorSuccess.id, popUpTo = TwoFactorAuthMethods.id to false)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  // Authy enrollment declares no high-risk action of its own. It only forwards to delivery-method
  // selection, which does declare toHighRisk.
  with(TwoFactorAuthyEnrollment) {
    fragment<SettingsTwoFactorAuthyEnrollmentFragment>(id) {
      defaultAction(toAuthyDeliveryMethodSelection, TwoFactorAuthyDeliveryMethods.id)
    }
  }

  with(TwoFactorSymantecEnrollment) {
    fragment<SettingsTwoFactorSymantecEnrollmentFragment>(id) {
      defaultAction(toSymantecVerification, TwoFactorSymantecVerification.id)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
      // toSecurityList targets the Security screen and names that same id with true as popUpTo.
      // The id goes through Security.id(isTablet), the same call used when the security screen is
      // registered on phones and in settingsListActions.
      defaultAction(toSecurityList, Security.id(isTablet), popUpTo = Security.id(isTablet) to true)
    }
  }

  with(TwoFactorSymantecVerification) {
    fragment<SettingsTwoFactorSymantecVerificationFragment>(id) {
      defaultAction(toSuccess, TwoFactorSuccess.id, popUpTo = TwoFactorAuthMethods.id to false)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  with(TwoFactorAuthyDeliveryMethods) {
    fragment<SettingsTwoFactorAuthyDeliveryMethodsFragment>(id) {
      defaultAction(toVerificationScreen, TwoFactorVerificationScreen.id)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  with(TwoFactorVerificationScreen) {
    fragment<SettingsTwoFactorVerificationFragment>(id) {
      defaultAction(toSuccess, TwoFactorSuccess.id, popUpTo = TwoFactorAuthMethods.id to false)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  // SuccessFragment comes from the common UI package. It is registered here for two-factor
  // completion and again inside each edit flow under that flow's own Success id.
  with(TwoFactorSuccess) {
    fragment<SuccessFragment>(id)
  }

  with(TwoFactorPhoneEnrollment) {
    fragment<SettingsTwoFactorPhoneEnrollmentFragment>(id) {
      defaultAction(toVerification, TwoFactorVerificationScreen.id)
      defaultAction(toHighRisk, HighRiskAuthorization.id)
    }
  }

  with(ChangePassword) {
    fragment<SettingsChangePasswordFragment>(id)
  }

  with(ChangePasscode) {
    fragment<ChangePasscodeFragment>(id)
  }

  with(ChangeUsernameProcess) {
    // A nested graph: securityActions targets ChangeUsernameProcess.id, and entering the graph
    // lands on startingDestination. Its HighRiskAuthorization is a separate destination from the
    // top-level one, so the username change's high-risk step is registered inside this graph.
    navigation(id, startingDestination) {
      with(ChangeUsernameProcess.ChangeUsername) {
        fragment<SettingsChangeUsernameFragment>(id) {
          // The explicit ChangeUsernameProcess prefix picks the nested graph's destination rather
          // than the imported top-level HighRiskAuthorization object.
          defaultAction(toHighRisk, ChangeUsernameProcess.HighRiskAuthorization.id)
        }
      }

      with(ChangeUsernameProcess.HighRiskAuthorization) {
        fragment<HighRiskAuthorizationFragment>(id)
      }
    }
  }

  with(EditPreferredName) {
    fragment<EditPreferredNameFragment>(id)
  }

  with(CropProfilePhoto) {
    fragment<CropUserProfilePhotoFragment>(id)
  }

  with(EditAddressFlow) {
    // The email and phone flows below have the same shape. Each has an edit screen as its start
    // destination, a Success screen and a flow-local HighRiskAuthorization, and
    // coreUserProfileActions reaches each flow through its flow id.
    navigation(id, startingDestination) {
      with(EditAddressFlow.EditAddress) {
        fragment<EditAddressFragment>(id) {
          // toSuccess passes the edit screen's own id paired with true as popUpTo, unlike the
          // two-factor chain's TwoFactorAuthMethods.id paired with false. The email and phone
          // flows repeat this pattern with their own edit screen ids.
          defaultAction(toSuccess, EditAddressFlow.Success.id, popUpTo = EditAddressFlow.EditAddress.id to true)
          defaultAction(toHighRiskAuthorization, EditAddressFlow.HighRiskAuthorization.id)
        }
      }

      with(EditAddressFlow.Success) { fragment<SuccessFragment>(id) }

      with(EditAddressFlow.HighRiskAuthorization) { fragment<HighRiskAuthorizationFragment>(id) }
    }
  }

  with(EditEmailFlow) {
    navigation(id, startingDestination) {
      with(EditEmailFlow.EditEmail) {
        fragment<EditEmailFragment>(id) {
          defaultAction(toSuccess, EditEmailFlow.Success.id, popUpTo = EditEmailFlow.EditEmail.id to true)
          defaultAction(toHighRiskAuthorization, EditEmailFlow.HighRiskAuthorization.id)
        }
      }

      with(EditEmailFlow.Success) { fragment<SuccessFragment>(id) }

      with(EditEmailFlow.HighRiskAuthorization) { fragment<HighRiskAuthorizationFragment>(id) }
    }
  }

  with(EditPhoneFlow) {
    navigation(id, startingDestination) {
      with(EditPhoneFlow.EditPhone) {
        fragment<EditPhoneFragment>(id) {
          defaultAction(toSuccess, EditPhoneFlow.Success.id, popUpTo = EditPhoneFlow.EditPhone.id to true)
          defaultAction(toHighRiskAuthorization, EditPhoneFlow.HighRiskAuthorization.id)
        }
      }

      with(EditPhoneFlow.Success) { fragment<SuccessFragment>(id) }

      with(EditPhoneFlow.HighRiskAuthorization) { fragment<HighRiskAuthorizationFragment>(id) }
    }
  }
}

/**
 * Actions added both to the phone AggUserProfile destination and to the tablet dual-pane
 * destination. Names are qualified with AggUserProfile because these helpers run outside any with
 * block.
 */
private fun FragmentNavigatorDestinationBuilder.aggUserProfileActions() {
  defaultAction(AggUserProfile.toEditPreferredName, EditPreferredName.id)
  defaultAction(AggUserProfile.toCropProfilePhoto, CropProfilePhoto.id)
}

/**
 * Beyond the shared name and photo actions, the core profile reaches address, email and phone
 * edits. Those targets are the nested flow graph ids rather than the edit fragments, so each edit
 * opens at its flow's start destination. toSupport leads to InstitutionDestinations.Support, a
 * destination of another feature.
 */
private fun FragmentNavigatorDestinationBuilder.coreUserProfileActions() {
  defaultAction(CoreUserProfile.toEditPreferredName, EditPreferredName.id)
  defaultAction(CoreUserProfile.toCropProfilePhoto, CropProfilePhoto.id)
  defaultAction(CoreUserProfile.toEditAddress, EditAddressFlow.id)
  defaultAction(CoreUserProfile.toEditEmail, EditEmailFlow.id)
  defaultAction(CoreUserProfile.toEditPhone, EditPhoneFlow.id)
  defaultAction(CoreUserProfile.toSupport, InstitutionDestinations.Support.id)
}

/**
 * toChangeUsername targets the ChangeUsernameProcess graph id. The other four actions target plain
 * fragments registered in settingsNavigation.
 */
private fun FragmentNavigatorDestinationBuilder.securityActions() {
  defaultAction(Security.toChangeUsername, ChangeUsernameProcess.id)
  defaultAction(Security.toChangePassword, ChangePassword.id)
  defaultAction(Security.toChangePasscode, ChangePasscode.id)
  defaultAction(Security.toDevices, Devices.id)
  defaultAction(Security.toTwoFactorAuthMethods, TwoFactorAuthMethods.id)
}

/**
 * Every target here except CustomTab belongs to another feature's destination object: alert
 * config, documents, external transfer accounts, accounts and institution link.
 */
private fun FragmentNavigatorDestinationBuilder.institutionAccountSettingsActions() {
  defaultAction(InstitutionAccountSettings.toAccountAlertCategoriesList, AlertConfigDestinations.AccountAlertCategoriesList.id)
  defaultAction(InstitutionAccountSettings.toDocuments, DocumentDestinations.Documents.id)
  defaultAction(InstitutionAccountSettings.toExternalTransferAccountSetup, ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id)
  defaultAction(InstitutionAccountSettings.toRenameAccount, AccountDestinations.RenameAccount.id)
  defaultAction(InstitutionAccountSettings.toJavascriptBridgeWebview, InstitutionLinkDestinations.JavascriptBridgeWebView.id)
  defaultAction(InstitutionAccountSettings.toCustomTab, CustomTab.id)
}

/**
 * Holds a single custom-tab action. On tablets it is added to the dual-pane destination alongside
 * the other helpers' actions.
 */
private fun FragmentNavigatorDestinationBuilder.versionInfoActions() {
  defaultAction(VersionInfoList.toCustomTab, CustomTab.id)
}

/**
 * isTablet is needed because six targets take id(isTablet): Security, InstitutionAccountSettings,
 * VersionInfoList, AggUserProfile, CoreUserProfile and MessageDestinations.ConversationDetails.
 * The dual-pane registration calls this helper with true, and the phone SettingsList registration
 * calls it with false.
 */
private fun FragmentNavigatorDestinationBuilder.settingsListActions(isTablet: Boolean) {
  defaultAction(SettingsList.toNotifications, NotificationSettings.id)
  defaultAction(SettingsList.toSecurity, Security.id(isTablet))
  defaultAction(SettingsList.toUserAlerts, AlertConfigDestinations.UserAlertsList.id)
  defaultAction(SettingsList.toTravelNotices, TravelNoticesDestinations.TravelNotices.id)
  defaultAction(SettingsList.toInstitutionAccountSettings, InstitutionAccountSettings.id(isTablet))
  defaultAction(SettingsList.toExternalTransfers, ExternalTransferAccountDestinations.ExternalTransferAccountList.id)
  defaultAction(SettingsList.toAddAccount, AccountDestinations.AccountProcessContainer.id)
  defaultAction(SettingsList.toUserAgreementList, UserAgreementList.id)
  // toEula opens the single UserAgreement fragment directly, without going through
  // UserAgreementList.
  defaultAction(SettingsList.toEula, UserAgreement.id)
  defaultAction(SettingsList.toVersionInfo, VersionInfoList.id(isTablet))
  defaultAction(SettingsList.toOrganizationUserManagement, OrganizationDestinations.UserManagement.id)
  defaultAction(SettingsList.toAggUserProfile, AggUserProfile.id(isTablet))
  defaultAction(SettingsList.toCoreUserProfile, CoreUserProfile.id(isTablet))
  defaultAction(SettingsList.toConversation, MessageDestinations.ConversationDetails.id(isTablet))
  defaultAction(SettingsList.toCustomTab, CustomTab.id)
}

/*
 * Declares a Dagger subcomponent that supplies fragment-level dependencies. Calling build() on its
 * builder creates one component instance, and a fragment then passes itself to the matching inject
 * overload so Dagger fills its @Inject members from FragmentModule, SupportModule and any bindings
 * visible from the parent component. The three property getters let code pull the event bus,
 * camera manager and permission helper straight from that same instance. Objects bound with
 * @FragmentScoped are shared across all calls on one instance, so callers that want them shared
 * must keep and reuse that instance instead of building a new one each time.
 */
package com.welnemex.grip.module

import com.welnemex.android.account.view.AccountDetailsFragment
import com.welnemex.android.account.view.AccountListFragment
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.transaction.view.EditTagsDialogFragment
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.alert.AlertsConfigurationFragment
import com.welnemex.grip.alert.ConfigureAlertDialogFragment
import com.welnemex.grip.cardmanagement.CardDetailsFragment
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment
import com.welnemex.grip.fragment.AccountProcessContainerFragment
import com.welnemex.grip.fragment.AddAccountProcessFragment
import com.welnemex.grip.fragment.AddUserProcessFragment
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.BillPayProcessContainerFragment
import com.welnemex.grip.fragment.DeepLinkProgressFragment
import com.welnemex.grip.fragment.DepositDetailsFragment
import com.welnemex.grip.fragment.DepositProcessContainerFragment
import com.welnemex.grip.fragment.DepositProcessFragment
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment
import com.welnemex.grip.fragment.DepositSignUpProcessFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.login.option.SignInOptionsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.manager.CameraManager
import com.welnemex.grip.password.ExpiredPasswordDialogFragment
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.payment.process.PaymentProcessFragment
import com.welnemex.grip.signin.SignInStartupFragment
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment
import com.welnemex.grip.smallbusiness.wire.WireFragment
import com.welnemex.grip.smallbusiness.wire.WireListFragment
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment
import com.welnemex.grip.support.di.SupportModule
import com.welnemex.grip.support.view.SupportFragment
import com.welnemex.grip.transfer.TransferProcessContainerFragment
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment
import com.welnemex.grip.transfer.member.MemberTransferFragment
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment
import com.welnemex.grip.user.enrollment.UserLookupFragment
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment
import com.welnemex.grip.user.recovery.RecoveryLookupFragment
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment
import com.welnemex.grip.util.permission.PermissionUtil
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment
import com.welnemex.grip.webview.WebViewFragment

import dagger.Subcomponent

/**
 * The listed modules are the only binding sources this subcomponent adds; anything else it injects
 * has to come from a parent component, and a missing binding fails when Dagger generates code at
 * compile time, not at runtime.
 */
@Subcomponent(modules = [FragmentModule::class, SupportModule::class])
@FragmentScoped
interface FragmentComponent {
    /**
     * Because the builder declares no setter methods, Dagger must be able to create FragmentModule
     * and SupportModule on its own, and a parent component has to expose this Builder type for a
     * FragmentComponent to be obtained.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): FragmentComponent
    }

    val bus: GripBus
    /**
     * These getters take no arguments, so the graph must hold a complete binding for each type
     * without help from the caller.
     */
    val cameraManager: CameraManager
    val permissionUtil: PermissionUtil

    fun inject(accountDetailsFragment: AccountDetailsFragment)

    fun inject(accountListFragment: AccountListFragment)

    fun inject(paymentDetailFragment: PaymentDetailFragment)

    fun inject(editTagsDialogFragment: EditTagsDialogFragment)

    fun inject(transactionDetailsFragment: TransactionDetailsFragment)

    fun inject(renameAccountFragment: RenameAccountFragment)

    fun inject(accountAlertsAndProtectionFragment: AccountAlertsAndProtectionFragment)

    fun inject(alertsConfigurationFragment: AlertsConfigurationFragment)

    fun inject(configureAlertDialogFragment: ConfigureAlertDialogFragment)

    fun inject(cardDetailsFragment: CardDetailsFragment)

    fun inject(cardAlertsAndProtectionsFragment: CardAlertsAndProtectionsFragment)

    fun inject(accountProcessContainerFragment: AccountProcessContainerFragment)

    fun inject(addAccountProcessFragment: AddAccountProcessFragment)

    fun inject(addUserProcessFragment: AddUserProcessFragment)

    fun inject(baseFragment: BaseFragment)

    fun inject(billPayProcessContainerFragment: BillPayProcessContainerFragment)

    fun inject(deepLinkProgressFragment: DeepLinkProgressFragment)

    fun inject(depositDetailsFragment: DepositDetailsFragment)

    fun inject(depositProcessContainerFragment: DepositProcessContainerFragment)

    fun inject(depositProcessFragment: DepositProcessFragment)

    /**
     * The overload is chosen by parameter type alone; the parameter names here and on the
     * following overloads have no effect on which members are injected.
     */
    fun inject(depositSignUpDisabledProcessFragment: DepositSignUpByAccountProcessFragment)

    fun inject(depositSignUpByAccountProcessFragment: DepositSignUpDisabledProcessFragment)

    fun inject(depositSignUpNoAccountsProcessFragment: DepositSignUpNoAccountsProcessFragment)

    fun inject(depositSignUpProcessFragment: DepositSignUpProcessFragment)

    fun inject(contactInstitutionDialogFragment: ContactInstitutionDialogFragment)

    fun inject(depositDetailsFragment: DepositCheckImageDialogFragment)

    fun inject(institutionLinkCardSelectionFragment: InstitutionLinkCardSelectionFragment)

    fun inject(institutionLocationsFragment: InstitutionLocationsFragment)

    fun inject(signInCredentialsFragment: SignInCredentialsFragment)

    fun inject(signInOptionsFragment: SignInOptionsFragment)

    fun inject(signInQuestionsFragment: SignInQuestionsFragment)

    fun inject(expiredPasswordDialogFragment: ExpiredPasswordDialogFragment)

    fun inject(signInPasswordManagementFragment: SignInPasswordManagementFragment)

    fun inject(paymentProcessFragment: PaymentProcessFragment)

    fun inject(signInStartupFragment: SignInStartupFragment)

    fun inject(signInUserAgreementFragment: SignInUserAgreementFragment)

    fun inject(signInCreatePasscodeFragment: SignInCreatePasscodeFragment)

    fun inject(signInBillPayCredentialsFragment: SignInBillPayCredentialsFragment)

    fun inject(signInBillPayQueryFragment: SignInBillPayQueryFragment)

    fun inject(signInUsernameManagementFragment: SignInUsernameManagementFragment)

    fun inject(signInWelcomeFragment: SignInWelcomeFragment)

    fun inject(achBatchDetailFragment: AchBatchDetailFragment)

    fun inject(achBatchFragment: AchBatchFragment)

    fun inject(achBatchListFragment: AchBatchListFragment)

    fun inject(achBatchSuccessFragment: AchBatchSuccessFragment)

    fun inject(wireDetailsFragment: WireDetailsFragment)

    fun inject(wireFragment: WireFragment)

    fun inject(wireListFragment: WireListFragment)

    fun inject(wireSuccessFragment: WireSuccessFragment)

    fun inject(supportFragment: SupportFragment)

    fun inject(transferProcessContainerFragment: TransferProcessContainerFragment)

    fun inject(interactiveTransferProcessFragment: InteractiveTransferProcessFragment)

    fun inject(memberTransferFragment: MemberTransferFragment)

    fun inject(scheduledTransferProcessFragment: ScheduledTransferProcessFragment)

    fun inject(travelNoticesDateSelectionDialogFragment: TravelNoticesDateSelectionDialogFragment)

    fun inject(enrollmentCredentialsFragment: EnrollmentCredentialsFragment)

    fun inject(userLookupFragment: UserLookupFragment)

    fun inject(signInAggregationUserProfileFragment: SignInAggregationUserProfileFragment)

    fun inject(recoveryLookupFragment: RecoveryLookupFragment)

    fun inject(recoveryPasswordResetFragment: RecoveryPasswordResetFragment)

    fun inject(webViewFragment: WebViewFragment)

    fun inject(javascriptBridgeWebViewFragment: JavascriptBridgeWebViewFragment)
}

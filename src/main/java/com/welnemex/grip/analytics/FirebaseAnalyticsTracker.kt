/*
 * Reports screen views to Firebase Analytics under readable names. Callers pass the class of the
 * screen being shown to trackOptionalScreenEvent, which looks the class up in the static
 * screenNames table. On a hit it wraps the name in a TrackEvent.Screen and sends it through
 * trackEvent, which needs a non-null Activity and forwards to setCurrentScreen. Classes missing
 * from the table are ignored without error, so tracking a new screen needs a new table entry. The
 * only per-instance state is the supplier of the FirebaseAnalytics instance.
 */
package com.welnemex.grip.analytics

import android.app.Activity
import com.welnemex.android.account.view.AccountBalancesInformationDialogFragment
import com.welnemex.android.account.view.AccountDetailsFragment
import com.welnemex.android.account.view.AccountDualPaneFragment
import com.welnemex.android.account.view.AccountListFragment
import com.welnemex.android.account.view.AccountReorderFragment
import com.welnemex.android.account.view.AccountRewardsFragment
import com.welnemex.android.account.view.AccountSettingsFragment
import com.welnemex.android.account.view.EmptyAccountDetailsFragment
import com.welnemex.android.common.ui.AnalyticsTracker
import com.welnemex.android.common.ui.TrackEvent
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.document.view.DocumentEnrollmentFragment
import com.welnemex.android.document.view.DocumentListFragment
import com.welnemex.android.message.view.MessageDetailsFragment
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.android.settings.view.ChangePasscodeFragment
import com.welnemex.android.settings.view.NotificationSettingsFragment
import com.welnemex.android.settings.view.SettingsAggregationUserProfileFragment
import com.welnemex.android.settings.view.SettingsChangePasswordFragment
import com.welnemex.android.settings.view.SettingsCoreUserProfileFragment
import com.welnemex.android.settings.view.UserAgreementFragment
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.transaction.view.ChooseImageSourceDialogFragment
import com.welnemex.android.transaction.view.EditTagsDialogFragment
import com.welnemex.android.transaction.view.EmptyTransactionDetailsFragment
import com.welnemex.android.transaction.view.TransactionCameraFragment
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import com.welnemex.android.transaction.view.TransactionDualPaneFragment
import com.welnemex.android.transaction.view.TransactionImagesFragment
import com.welnemex.android.transaction.view.TransactionListFragment
import com.welnemex.android.transaction.view.TransactionSearchDualPaneFragment
import com.welnemex.android.transaction.view.TransactionSearchFilterOptionsBottomSheetDialogFragment
import com.welnemex.android.transaction.view.TransactionSearchListFragment
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.fragment.AddAccountProcessFragment
import com.welnemex.grip.fragment.DepositProcessContainerFragment
import com.welnemex.grip.fragment.DepositProcessFragment
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment
import com.welnemex.grip.fragment.DepositSignUpProcessFragment
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.payment.process.PaymentProcessFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment
import com.welnemex.grip.support.view.SupportFragment
import com.welnemex.grip.transfer.TransferProcessContainerFragment
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment
import com.welnemex.grip.transfer.member.MemberTransferFragment
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The FirebaseAnalytics instance comes from a supplier function rather than a stored value. It is
 * invoked only inside trackScreen, so nothing is obtained at construction, and the supplier runs
 * again for each tracked screen.
 */
class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: () -> FirebaseAnalytics,
) : AnalyticsTracker {

    /**
     * The lookup uses the exact class passed in as its key, so a subclass of a listed fragment is
     * not matched and produces no event. For example, passing AccountListFragment::class.java
     * sends "Accounts List", while a class missing from screenNames does nothing. That makes it
     * harmless to call this for every screen.
     */
    override fun trackOptionalScreenEvent(
        activity: Activity?,
        screenClass: Class<out Any>,
    ) {
        screenNames[screenClass]?.let { screenName ->
            trackEvent(activity, TrackEvent.Screen(screenName))
        }
    }

    /**
     * Dispatches on the event kind, and the only branch handled here is Screen. With a null
     * activity the safe call skips tracking entirely, so a call made without an Activity is
     * dropped rather than failing.
     */
    override fun trackEvent(activity: Activity?, event: TrackEvent) =
        when (event) {
            is TrackEvent.Screen -> activity?.trackScreen(event)
        }

    /**
     * Passes the activity, the mapped name as the screen name, and null as the screen class
     * override. With a null override, Firebase keeps the activity's own class as the recorded
     * screen class. The supplier is invoked here, once per screen event.
     */
    private fun Activity.trackScreen(screen: TrackEvent.Screen) =
        firebaseAnalytics().setCurrentScreen(this, screen.screenName, null)

    companion object {
        // Maps each tracked screen class to the name reported to Firebase, and it is shared by
        // every tracker instance. Names need not be unique. InteractiveTransferProcessFragment and
        // ScheduledTransferProcessFragment both report "Transfer Process", and the aggregation and
        // core user profile fragments both report "User Profile", so analytics cannot tell those
        // screens apart. SignInActivity is keyed here as well, so activities as well as fragments
        // can be reported through trackOptionalScreenEvent.
        private val screenNames: Map<Class<out Any>, String> = mapOf(
            AccountBalancesInformationDialogFragment::class.java to "Account Balances Information",
            AccountDetailsFragment::class.java to "Account Details",
            AccountListFragment::class.java to "Accounts List",
            AccountDualPaneFragment::class.java to "Account Dual Pane",
            AccountReorderFragment::class.java to "Account Reorder",
            AccountRewardsFragment::class.java to "Account Rewards",
            AccountSettingsFragment::class.java to "Account Settings",
            AchBatchFragment::class.java to "ACH Batch",
            AchBatchListFragment::class.java to "ACH Batch List",
            AchBatchDetailFragment::class.java to "ACH Batch Detail",
            AddAccountProcessFragment::class.java to "Add Account Process",
            ChangePasscodeFragment::class.java to "Change Passcode",
            ChooseImageSourceDialogFragment::class.java to "Choose Image Source",
            DashboardFragment::class.java to "Dashboard",
            DepositProcessContainerFragment::class.java to "Deposit",
            DepositProcessFragment::class.java to "Deposit Process",
            DepositSignUpByAccountProcessFragment::class.java to "Deposit Enrollment By Account",
            DepositSignUpDisabledProcessFragment::class.java to "Deposit Enrollment Disabled",
            DepositSignUpNoAccountsProcessFragment::class.java to "Deposit Enrollment No Accounts",
            DepositSignUpProcessFragment::class.java to "Deposit Enrollment",
            DocumentListFragment::class.java to "Documents",
            DocumentEnrollmentFragment::class.java to "Document Enrollment",
            EditTagsDialogFragment::class.java to "Edit Tags Dialog",
            EmptyTransactionDetailsFragment::class.java to "Empty Transaction Details",
            EmptyAccountDetailsFragment::class.java to "Empty Account Details",
            InstitutionLocationsFragment::class.java to "Institution Locations",
            InteractiveTransferProcessFragment::class.java to "Transfer Process",
            MemberTransferFragment::class.java to "Member Transfers",
            MessageDetailsFragment::class.java to "Message Details",
            MessageListFragment::class.java to "Message List",
            NotificationSettingsFragment::class.java to "Notification Settings",
            PaymentProcessFragment::class.java to "Payment Process",
            ScheduledTransferProcessFragment::class.java to "Transfer Process",
            TransactionSearchListFragment::class.java to "Search Transaction List",
            SettingsListFragment::class.java to "Settings",
            SettingsChangePasswordFragment::class.java to "Change Password",
            SignInActivity::class.java to "Login Process",
            TransactionCameraFragment::class.java to "Transaction Camera",
            TransactionDetailsFragment::class.java to "Transaction Details",
            TransactionImagesFragment::class.java to "Transaction Images",
            TransactionListFragment::class.java to "Transaction List",
            TransactionDualPaneFragment::class.java to "Transaction Dual Pane",
            TransactionSearchFilterOptionsBottomSheetDialogFragment::class.java to "Transaction Search Filter Options",
            TransactionSearchDualPaneFragment::class.java to "Transaction Search Dual Pane",
            TransactionSearchListFragment::class.java to "Transaction Search List",
            TransferProcessContainerFragment::class.java to "Transfer",
            SettingsAggregationUserProfileFragment::class.java to "User Profile",
            SettingsCoreUserProfileFragment::class.java to "User Profile",
            SupportFragment::class.java to "Institution Support",
            UserAgreementFragment::class.java to "User Agreement",
            VersionInfoFragment::class.java to "Version Info"
        )
    }
}

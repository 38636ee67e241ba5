/*
 * Builds the app's navigation graph on a NavController in one pass.
 * setWelnemexMobileNavigationGraph creates a graph whose start destination is the dashboard, then
 * fills it by calling one builder extension per feature, and each builder adds its own
 * destinations to the same NavGraphBuilder. appNavigation is one of those builders: it declares
 * the app-wide actions, each pairing an AppDestinations action id with a target id taken from a
 * feature's destinations object, and it registers the three fragments that live in this module.
 * The isTablet flag given to the entry point is forwarded to the builders that take it and to the
 * id(isTablet) lookups for targets.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.ach.AchDestinations
import com.welnemex.android.ach.navigation.achNavigation
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.navigation.alertConfigNavigation
import com.welnemex.android.common.ui.navigation.closeAction
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.conversations.navigation.welnemexMobileConversationsNavigation
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.navigation.dashboardNavigation
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.navigation.documentNavigation
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.navigation.ensentaNavigation
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.ui.navigation.externalTransferAccountNavigation
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.navigation.messageNavigation
import com.welnemex.android.organization.navigation.organizationNavigation
import com.welnemex.android.payee.navigation.payeeNavigation
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.settingsNavigation
import com.welnemex.android.smallbusiness.navigation.SmallBusinessDestinations
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.navigation.transactionNavigation
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.grip.R
import com.welnemex.grip.fragment.DeepLinkProgressFragment
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment
import com.welnemex.zelle.ui.navigation.zelleNavigation

/**
 * Assigning graph replaces whatever graph the controller held with a newly built one, so calling
 * this again rebuilds every destination and action from scratch.
 */
fun NavController.setWelnemexMobileNavigationGraph(isTablet: Boolean) {
    // createGraph takes the graph's own id and its start destination; the dashboard id given as
    // the start must be among the destinations that the builders below add.
    graph =
        createGraph(
            R.id.welnemex_nav_graph,
            DashboardDestinations.Dashboard.id,
        ) {
            // Each call below adds its feature's destinations and actions to the same builder; if
            // a feature's builder is left out of this list, its destinations are absent from the
            // graph and any action aimed at them has no target.
            appNavigation(isTablet)
            accountNavigation(isTablet)
            achNavigation(isTablet)
            alertConfigNavigation()
            alertNavigation()
            welnemexMobileConversationsNavigation(isTablet)
            cardNavigation()
            dashboardNavigation(isTablet)
            depositNavigation()
            documentNavigation()
            ensentaNavigation()
            externalTransferAccountNavigation()
            institutionNavigation()
            memberTransferNavigation()
            messageNavigation(isTablet)
            organizationNavigation(isTablet)
            payeeNavigation()
            paymentNavigation(isTablet)
            settingsNavigation(isTablet)
            smallBusinessNavigation()
            transactionNavigation(isTablet)
            transferNavigation()
            travelNoticesNavigation()
            zelleNavigation()
        }
}

/**
 * Declares the cross-feature actions under AppDestinations action ids. Every defaultAction call
 * follows one pattern: action id, target destination id, then that same target id paired with
 * true. When changing a target, change both occurrences together, or the two arguments will name
 * different destinations.
 */
fun NavGraphBuilder.appNavigation(isTablet: Boolean) {
    defaultAction(
        AppDestinations.toDeepLinkProgress,
        AppDestinations.DeepLinkProgress.id,
        AppDestinations.DeepLinkProgress.id to true,
    )

    defaultAction(
        AppDestinations.toOrganizeDashboard,
        DashboardDestinations.OrganizeDashboardFlow.id,
        DashboardDestinations.OrganizeDashboardFlow.id to true,
    )

    defaultAction(
        AppDestinations.toAccountProcessContainer,
        AccountDestinations.AccountProcessContainer.id,
        AccountDestinations.AccountProcessContainer.id to true,
    )
    // The target is computed by id(isTablet) rather than being a fixed id, using the flag
    // forwarded from setWelnemexMobileNavigationGraph; the same lookup repeats below for
    // transaction, message and settings targets.
    defaultAction(
        AppDestinations.toAccountList,
        AccountDestinations.AccountList.id(isTablet),
        AccountDestinations.AccountList.id(isTablet) to true,
    )
    defaultAction(
        AppDestinations.toAccountDetails,
        AccountDestinations.AccountDetails.id(isTablet),
        AccountDestinations.AccountDetails.id(isTablet) to true,
    )

    defaultAction(
        AppDestinations.toTransactionDetails,
        TransactionDestinations.TransactionDetails.id(isTablet),
        TransactionDestinations.TransactionDetails.id(isTablet) to true,
    )

    // This target is registered by cardNavigation.
    defaultAction(
        AppDestinations.toCardAlertsAndProtections,
        PaymentCardDestinations.CardAlertsAndProtections.id,
        PaymentCardDestinations.CardAlertsAndProtections.id to true,
    )

    defaultAction(
        AppDestinations.toDocuments,
        DocumentDestinations.Documents.id,
        DocumentDestinations.Documents.id to true,
    )

    defaultAction(
        AppDestinations.toAccountAlertCategoriesList,
        AlertConfigDestinations.AccountAlertCategoriesList.id,
        AlertConfigDestinations.AccountAlertCategoriesList.id to true,
    )

    defaultAction(
        AppDestinations.toRenameAccount,
        AccountDestinations.RenameAccount.id,
        AccountDestinations.RenameAccount.id to true,
    )

    defaultAction(
        AppDestinations.toExternalTransferAccountSetup,
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id,
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id to true,
    )

    defaultAction(
        AppDestinations.toTransferProcessContainer,
        TransferDestinations.TransferProcessContainer.id,
        TransferDestinations.TransferProcessContainer.id to true,
    )

    defaultAction(
        AppDestinations.toMemberTransfer,
        MemberTransferDestinations.MemberTransfer.id,
        MemberTransferDestinations.MemberTransfer.id to true,
    )

    // toAchBatch targets SmallBusinessDestinations.Ach, while toAchPayments just below targets
    // AchDestinations.Ach; these are separate ids from separate objects, so mixing up the two
    // imports would route one action into the other's flow.
    defaultAction(
        AppDestinations.toAchBatch,
        SmallBusinessDestinations.Ach.id,
        SmallBusinessDestinations.Ach.id to true,
    )

    defaultAction(
        AppDestinations.toAchPayments,
        AchDestinations.Ach.id,
        AchDestinations.Ach.id to true,
    )

    defaultAction(
        AppDestinations.toWire,
        SmallBusinessDestinations.Wires.id,
        SmallBusinessDestinations.Wires.id to true,
    )

    // This target is registered by depositNavigation.
    defaultAction(
        AppDestinations.toDepositProcessContainer,
        DepositDestinations.DepositProcessContainer.id,
        DepositDestinations.DepositProcessContainer.id to true,
    )

    defaultAction(
        AppDestinations.toEnsentaHistory,
        EnsentaDestinations.EnsentaHistoryFlow.id,
        EnsentaDestinations.EnsentaHistoryFlow.id to true,
    )

    defaultAction(
        AppDestinations.toZelle,
        ZelleDestinations.MainFlow.id,
        ZelleDestinations.MainFlow.id to true,
    )

    // closeZelle is the counterpart of toZelle and is built with closeAction, which takes the
    // Zelle main flow id and true as separate arguments instead of as a pair.
    closeAction(
        AppDestinations.closeZelle,
        ZelleDestinations.MainFlow.id,
        true,
    )

    // The four message targets from here through toMessagesList are computed with isTablet, the
    // same flag that messageNavigation receives.
    defaultAction(
        AppDestinations.toMessageDetails,
        MessageDestinations.MessageDetails.id(isTablet),
        MessageDestinations.MessageDetails.id(isTablet) to true,
    )

    defaultAction(
        AppDestinations.toAlertDetails,
        MessageDestinations.AlertDetails.id(isTablet),
        MessageDestinations.AlertDetails.id(isTablet) to true,
    )

    defaultAction(
        AppDestinations.toConversationDetails,
        MessageDestinations.ConversationDetails.id(isTablet),
        MessageDestinations.ConversationDetails.id(isTablet) to true,
    )

    defaultAction(
        AppDestinations.toMessagesList,
        MessageDestinations.MessageList.id(isTablet),
        MessageDestinations.MessageList.id(isTablet) to true,
    )
    defaultAction(
        AppDestinations.toInstitutionLinkCardSelections,
        InstitutionLinkDestinations.CardSelection.id,
        InstitutionLinkDestinations.CardSelection.id to true,
    )
    defaultAction(
        AppDestinations.toInstitutionSupport,
        InstitutionDestinations.Support.id,
        InstitutionDestinations.Support.id to true,
    )
    defaultAction(
        AppDestinations.toInstitutionLocations,
        InstitutionDestinations.Locations.id,
        InstitutionDestinations.Locations.id to true,
    )

    // toDashboard targets the same id that setWelnemexMobileNavigationGraph uses as the graph's
    // start destination.
    defaultAction(
        AppDestinations.toDashboard,
        DashboardDestinations.Dashboard.id,
        DashboardDestinations.Dashboard.id to true,
    )

    // The settings list and both user profile targets use id(isTablet), while Devices further down
    // uses a fixed id.
    defaultAction(
        AppDestinations.toSettingsList,
        SettingsDestinations.SettingsList.id(isTablet),
        SettingsDestinations.SettingsList.id(isTablet) to true,
    )

    defaultAction(
        AppDestinations.toAggUserProfile,
        SettingsDestinations.AggUserProfile.id(isTablet),
        SettingsDestinations.AggUserProfile.id(isTablet) to true,
    )
    defaultAction(
        AppDestinations.toCoreUserProfile,
        SettingsDestinations.CoreUserProfile.id(isTablet),
        SettingsDestinations.CoreUserProfile.id(isTablet) to true,
    )
    defaultAction(
        AppDestinations.toExternalTransferAccountsList,
        ExternalTransferAccountDestinations.ExternalTransferAccountList.id,
        ExternalTransferAccountDestinations.ExternalTransferAccountList.id to true,
    )
    // The external transfer account list and details flow use fixed ids, as does the setup process
    // target above.
    defaultAction(
        AppDestinations.toExternalTransferAccountDetails,
        ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.id,
        ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.id to true,
    )

    defaultAction(
        AppDestinations.toSettingsDevices,
        SettingsDestinations.Devices.id,
        SettingsDestinations.Devices.id to true,
    )
    defaultAction(
        AppDestinations.toUserAlerts,
        AlertConfigDestinations.UserAlertsList.id,
        AlertConfigDestinations.UserAlertsList.id to true,
    )
    defaultAction(
        AppDestinations.toTravelNotices,
        TravelNoticesDestinations.TravelNotices.id,
        TravelNoticesDestinations.TravelNotices.id to true,
    )
    // ConversationImageDetails uses a fixed id, even though the other message targets above are
    // looked up with isTablet.
    defaultAction(
        AppDestinations.toConversationImageDetails,
        MessageDestinations.ConversationImageDetails.id,
        MessageDestinations.ConversationImageDetails.id to true,
    )
    defaultAction(
        AppDestinations.toPayments,
        PaymentDestinations.Payments.id,
        PaymentDestinations.Payments.id to true,
    )

    defaultAction(
        AppDestinations.toJavascriptBridgeWebview,
        InstitutionLinkDestinations.JavascriptBridgeWebView.id,
        InstitutionLinkDestinations.JavascriptBridgeWebView.id to true,
    )

    // Only these three destinations are added directly in this function, so every other target
    // above must be added by one of the feature builders called in
    // setWelnemexMobileNavigationGraph. CardSelection and JavascriptBridgeWebView are the targets
    // of toInstitutionLinkCardSelections and toJavascriptBridgeWebview.
    fragment<DeepLinkProgressFragment>(AppDestinations.DeepLinkProgress.id)
    fragment<InstitutionLinkCardSelectionFragment>(InstitutionLinkDestinations.CardSelection.id)
    fragment<JavascriptBridgeWebViewFragment>(InstitutionLinkDestinations.JavascriptBridgeWebView.id)
}

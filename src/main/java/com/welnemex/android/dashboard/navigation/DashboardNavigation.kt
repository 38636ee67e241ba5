/*
 * Builds the dashboard part of the navigation graph: the dashboard screen with the actions that
 * leave it, a nested flow for organizing the dashboard, and the plugin card action screen. Most
 * dashboard actions point at destinations from other feature modules, whose ids come from those
 * modules' Destinations objects. Several of those ids are built from isTablet, so they can differ
 * by form factor. The organize flow is its own graph, so the dashboard enters it by graph id and
 * lands on its start destination. Its add card dialog can only be reached from inside that flow.
 */
package com.welnemex.android.dashboard.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation

import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.dashboard.view.AddCardDialogFragment
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.dashboard.view.OrganizeDashboardFragment
import com.welnemex.android.dashboard.view.PluginCardActionFragment
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.zelle.navigation.ZelleDestinations

/**
 * isTablet is read once while the graph is built, so the tablet-dependent ids below stay fixed for
 * the life of this graph.
 */
fun NavGraphBuilder.dashboardNavigation(isTablet: Boolean) {
    // Only Dashboard, OrganizeDashboardFlow and PluginCardAction are declared here; every other
    // action target belongs to another module, so the enclosing graph must also contain those
    // destinations or navigating by those actions fails at runtime.
    fragment<DashboardFragment>(DashboardDestinations.Dashboard.id) {
        // Targets the nested graph id rather than OrganizeDashboard itself, so navigation opens at
        // the flow's startDestination.
        defaultAction(DashboardDestinations.Dashboard.toOrganizeDashboard, DashboardDestinations.OrganizeDashboardFlow.id)
        defaultAction(DashboardDestinations.Dashboard.toAccountProcessContainer, AccountDestinations.AccountProcessContainer.id)
        defaultAction(DashboardDestinations.Dashboard.toPluginCard, DashboardDestinations.PluginCardAction.id)
        // The id(isTablet) calls let the target pick its destination id from the form factor;
        // targets read as a plain id are the same on phone and tablet.
        defaultAction(DashboardDestinations.Dashboard.toCoreUserProfile, SettingsDestinations.CoreUserProfile.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toAggUserProfile, SettingsDestinations.AggUserProfile.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toAccountReorder, AccountDestinations.AccountReorder.id)
        defaultAction(DashboardDestinations.Dashboard.toTransactionSearch, TransactionDestinations.TransactionSearchList.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toTransactionSearchV2, TransactionDestinations.TransactionSearchListV2.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toTravelNotices, TravelNoticesDestinations.TravelNotices.id)
        defaultAction(DashboardDestinations.Dashboard.toSupport, InstitutionDestinations.Support.id)
        defaultAction(DashboardDestinations.Dashboard.toLocations, InstitutionDestinations.Locations.id)
        defaultAction(DashboardDestinations.Dashboard.toTransactionDetails, TransactionDestinations.TransactionDetails.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toCardDetails, PaymentCardDestinations.CardDetails.id)
        defaultAction(DashboardDestinations.Dashboard.toEnsenta, EnsentaDestinations.EnsentaDepositFlow.id)
        defaultAction(DashboardDestinations.Dashboard.toDepositProcessContainer, DepositDestinations.DepositProcessContainer.id)
        defaultAction(DashboardDestinations.Dashboard.toPayments, PaymentDestinations.Payments.id)
        defaultAction(DashboardDestinations.Dashboard.toTransferProcessContainer, TransferDestinations.TransferProcessContainer.id)
        defaultAction(DashboardDestinations.Dashboard.toAccountDetails, AccountDestinations.AccountDetails.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toAccountList, AccountDestinations.AccountList.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toZelle, ZelleDestinations.MainFlow.id)
        defaultAction(DashboardDestinations.Dashboard.toMemberTransfers, MemberTransferDestinations.MemberTransfer.id)
        defaultAction(DashboardDestinations.Dashboard.toMessagesList, MessageDestinations.MessageList.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toMessageDetails, MessageDestinations.MessageDetails.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toAlertDetails, MessageDestinations.AlertDetails.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toConversationDetails, MessageDestinations.ConversationDetails.id(isTablet))
        defaultAction(DashboardDestinations.Dashboard.toDocuments, DocumentDestinations.Documents.id)
    }
    // Groups the organize screens under OrganizeDashboardFlow.id, so going back past the flow's
    // start destination leaves the whole flow.
    navigation(
        id = DashboardDestinations.OrganizeDashboardFlow.id,
        startDestination = DashboardDestinations.OrganizeDashboardFlow.startDestinationId) {
        fragment<OrganizeDashboardFragment>(DashboardDestinations.OrganizeDashboardFlow.OrganizeDashboard.id) {
            defaultAction(DashboardDestinations.OrganizeDashboardFlow.OrganizeDashboard.toAddCard, DashboardDestinations.OrganizeDashboardFlow.AddCardDialog.id)
        }
        // Registered as a dialog destination, so it shows over OrganizeDashboard instead of
        // replacing it; within this graph only toAddCard leads here.
        dialog<AddCardDialogFragment>(DashboardDestinations.OrganizeDashboardFlow.AddCardDialog.id)
    }
    // Target of toPluginCard; it sits beside the dashboard at the top level and declares no
    // outgoing actions.
    fragment<PluginCardActionFragment>(DashboardDestinations.PluginCardAction.id)
}

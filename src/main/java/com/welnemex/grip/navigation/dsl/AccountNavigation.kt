/*
 * Builds the account section of a Navigation graph: accountNavigation adds the account fragment
 * destinations, one dialog destination and a custom tab destination. It wires each destination's
 * outgoing actions by calling defaultAction with an action id and a target destination id. The
 * list and details action sets live in two extension functions, so the phone layout and the tablet
 * layout attach identical actions. The isTablet flag chosen by the caller picks the layout and is
 * passed to every id function here that takes it.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment

import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.view.AccountBalancesInformationDialogFragment
import com.welnemex.android.account.view.AccountDetailsFragment
import com.welnemex.android.account.view.AccountDualPaneFragment
import com.welnemex.android.account.view.AccountListFragment
import com.welnemex.android.account.view.AccountReorderFragment
import com.welnemex.android.account.view.AccountRewardsFragment
import com.welnemex.android.account.view.AccountSettingsFragment
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.fragment.AccountProcessContainerFragment

/**
 * Must run inside the builder for the graph that also holds the other features' destinations
 * targeted here, such as transfers, documents and Zelle; the Navigation library rejects navigating
 * by an action whose destination is not in the graph.
 */
fun NavGraphBuilder.accountNavigation(isTablet: Boolean) {
    // The container's only action leads to external transfer account setup, which is the same
    // target AccountSettings reaches through its own action id.
    fragment<AccountProcessContainerFragment>(AccountDestinations.AccountProcessContainer.id) {
        defaultAction(
            AccountDestinations.AccountProcessContainer.toExternalTransferAccountSetup,
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id
        )
    }
    // Tablets show the account list and details in a single dual-pane destination
    if (isTablet) {
        // Both helpers run on this one builder, so the single dual-pane destination carries the
        // list actions and the details actions together, all computed with isTablet true.
        fragment<AccountDualPaneFragment>(AccountDestinations.AccountDualPane.id) {
            accountListActions(isTablet)
            accountDetailsActions(isTablet)
        }
    } else {
        // On phones, list and details are separate destinations, each with only its own action
        // set, and both ids are computed with isTablet false.
        fragment<AccountListFragment>(AccountDestinations.AccountList.id(isTablet)) {
            accountListActions(isTablet)
        }
        fragment<AccountDetailsFragment>(AccountDestinations.AccountDetails.id(isTablet)) {
            accountDetailsActions(isTablet)
        }
    }
    // Its settings target uses the same isTablet-dependent id as the list's institution-level
    // settings action.
    fragment<AccountReorderFragment>(AccountDestinations.AccountReorder.id) {
        defaultAction(
            AccountDestinations.AccountReorder.toInstitutionAccountSettings,
            SettingsDestinations.InstitutionAccountSettings.id(isTablet)
        )
    }
    // Added with no builder block, so it has no outgoing actions; AccountSettings reaches it
    // through toRenameAccount.
    fragment<RenameAccountFragment>(AccountDestinations.RenameAccount.id)
    // Rewards can open the shared account custom tab or the institution support destination.
    fragment<AccountRewardsFragment>(AccountDestinations.AccountRewards.id) {
        defaultAction(
            AccountDestinations.AccountRewards.toCustomTab,
            AccountDestinations.CustomTab.id
        )
        defaultAction(
            AccountDestinations.AccountRewards.toSupport,
            InstitutionDestinations.Support.id
        )
    }
    // Several of these targets (alert categories, documents, custom tab, JavaScript bridge web
    // view) are also reached from details, but each destination owns its own action ids.
    fragment<AccountSettingsFragment>(AccountDestinations.AccountSettings.id) {
        defaultAction(
            AccountDestinations.AccountSettings.toRenameAccount,
            AccountDestinations.RenameAccount.id
        )
        defaultAction(
            AccountDestinations.AccountSettings.toAccountAlertCategoriesList,
            AlertConfigDestinations.AccountAlertCategoriesList.id
        )
        defaultAction(
            AccountDestinations.AccountSettings.toDocuments,
            DocumentDestinations.Documents.id
        )
        defaultAction(
            AccountDestinations.AccountSettings.toCustomTab,
            AccountDestinations.CustomTab.id
        )
        defaultAction(
            AccountDestinations.AccountSettings.toJavascriptBridgeWebView,
            InstitutionLinkDestinations.JavascriptBridgeWebView.id
        )
        defaultAction(
            AccountDestinations.AccountSettings.toExternalTransferAccountSetup,
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id
        )
    }
    // One custom tab destination serves as the target of the rewards, settings and details
    // toCustomTab actions.
    customTab(AccountDestinations.CustomTab.id)
    // dialog registers a DialogFragment destination, which is shown over the current screen; it is
    // the target of the details toAvailableBalance action.
    dialog<AccountBalancesInformationDialogFragment>(AccountDestinations.AccountBalancesDialog.id)
}

/**
 * Actions leaving the account list; called for the phone list destination and for the tablet dual
 * pane, and only the details and institution settings targets are computed from isTablet.
 */
fun FragmentNavigatorDestinationBuilder.accountListActions(isTablet: Boolean) {
    defaultAction(
        AccountDestinations.AccountList.toAccountDetails,
        AccountDestinations.AccountDetails.id(isTablet)
    )
    defaultAction(
        AccountDestinations.AccountList.toAccountReorder,
        AccountDestinations.AccountReorder.id
    )
    defaultAction(
        AccountDestinations.AccountList.toAccountProcessContainer,
        AccountDestinations.AccountProcessContainer.id
    )
    defaultAction(
        AccountDestinations.AccountList.toInstitutionLevelAccountSettings,
        SettingsDestinations.InstitutionAccountSettings.id(isTablet)
    )
}

/**
 * Actions leaving account details; called for the phone details destination and for the tablet
 * dual pane, and only the two transaction list targets depend on isTablet.
 */
fun FragmentNavigatorDestinationBuilder.accountDetailsActions(isTablet: Boolean) {
    defaultAction(
        AccountDestinations.AccountDetails.toAccountAlertsAndProtections,
        AlertDestinations.AccountAlertsAndProtections.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toAccountRewards,
        AccountDestinations.AccountRewards.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toAccountSettings,
        AccountDestinations.AccountSettings.id
    )
    // Two transaction list actions are registered side by side, one to TransactionList and one to
    // TransactionListV2, so the navigating screen chooses which action id to use.
    defaultAction(
        AccountDestinations.AccountDetails.toTransactionList,
        TransactionDestinations.TransactionList.id(isTablet)
    )
    defaultAction(
        AccountDestinations.AccountDetails.toTransactionListV2,
        TransactionDestinations.TransactionListV2.id(isTablet)
    )
    defaultAction(
        AccountDestinations.AccountDetails.toZelleActions,
        ZelleDestinations.MainFlow.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toCardDetails,
        PaymentCardDestinations.CardDetails.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toAccountAlertCategoriesList,
        AlertConfigDestinations.AccountAlertCategoriesList.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toDocuments,
        DocumentDestinations.Documents.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toAskUsAboutThisNoun,
        WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toAvailableBalance,
        AccountDestinations.AccountBalancesDialog.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toJavascriptBridgeWebView,
        InstitutionLinkDestinations.JavascriptBridgeWebView.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toCustomTab,
        AccountDestinations.CustomTab.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toTransfers,
        TransferDestinations.TransferProcessContainer.id
    )
    defaultAction(
        AccountDestinations.AccountDetails.toDepositProcessContainer,
        DepositDestinations.DepositProcessContainer.id
    )
}

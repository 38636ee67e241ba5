/*
 * Collects the navigation identifiers for the account screens. Each nested object pairs a
 * destination id taken from R.id with action ids made by newActionId for the transitions that
 * leave it. Where the screen needs input, it also has a @Parcelize Args class that can travel in a
 * Bundle. AccountList and AccountDetails hide their own ids and expose id(isTablet), so on tablets
 * both resolve to the single AccountDualPane destination.
 */
package com.welnemex.android.account.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object AccountDestinations {

    object AccountDualPane {

        /**
         * Shared by AccountList.id(true) and AccountDetails.id(true), so on tablets list and
         * details are one destination.
         */
        val id = R.id.account_destinations_account_dual_pane
    }

    object AccountList {

        /**
         * Private so callers must choose through id(isTablet) instead of reaching the phone-only
         * id directly.
         */
        private val id = R.id.account_destinations_account_list

        val toAccountDetails = newActionId()

        val toAccountReorder = newActionId()

        val toAccountProcessContainer = newActionId()

        val toInstitutionLevelAccountSettings = newActionId()

        /**
         * For example, id(true) returns AccountDualPane.id and id(false) returns the list's own
         * private id.
         */
        fun id(isTablet: Boolean) =
            if (isTablet) {
                AccountDualPane.id
            } else {
                id
            }

        /**
         * Args() with no argument uses AccountFilterType.ALL.
         */
        @Parcelize
        data class Args(val accountFilterType: AccountFilterType = AccountFilterType.ALL) : Parcelable
    }

    object AccountDetails {

        private val id = R.id.account_destinations_account_details

        val toAccountAlertsAndProtections = newActionId()

        val toAccountRewards = newActionId()

        val toAccountSettings = newActionId()

        val toTransactionList = newActionId()

        val toTransactionListV2 = newActionId()

        val toZelleActions = newActionId()
        val toCardDetails = newActionId()

        val toAccountAlertCategoriesList = newActionId()

        val toDocuments = newActionId()

        val toAskUsAboutThisNoun = newActionId()

        val toAvailableBalance = newActionId()

        val toJavascriptBridgeWebView = newActionId()

        val toCustomTab = newActionId()
        val toTransfers = newActionId()

        val toDepositProcessContainer = newActionId()

        /**
         * Same choice as AccountList.id, so on a tablet the details and list ids compare equal.
         */
        fun id(isTablet: Boolean) =
            if (isTablet) {
                AccountDualPane.id
            } else {
                id
            }

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    object AccountBalancesDialog {

        val id = R.id.account_destinations_account_balances_dialog

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    object AccountReorder {

        val id = R.id.account_destinations_account_reorder

        val toInstitutionAccountSettings = newActionId()

        /**
         * A fieldless object, so every use shares one instance and nothing is carried to the
         * screen.
         */
        @Parcelize
        object Args : Parcelable
    }

    object RenameAccount {

        val id = R.id.account_destinations_rename_account

        /**
         * No field has a default, so the caller must supply accountId, accountName, the character
         * limit and the startedFromSettings flag together.
         */
        @Parcelize
        data class Args(
            val accountId: String,
            val accountName: String,
            val accountNameCharLimit: Int,
            val startedFromSettings: Boolean
        ) : Parcelable
    }

    object AccountSettings {

        val id = R.id.account_destinations_account_settings

        val toRenameAccount = newActionId()

        val toAccountAlertCategoriesList = newActionId()

        val toDocuments = newActionId()

        val toCustomTab = newActionId()

        val toJavascriptBridgeWebView = newActionId()

        val toExternalTransferAccountSetup = newActionId()

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    object CustomTab {

        val id = R.id.account_destinations_custom_tab
    }

    object AccountProcessContainer {

        val id = R.id.account_destinations_account_process_container

        val toExternalTransferAccountSetup = newActionId()

        /**
         * processType is one of the three AccountProcessContainerProcessType constants, each of
         * which can be dispatched through accept.
         */
        @Parcelize
        data class Args(val processType: AccountProcessContainerProcessType) : Parcelable
    }

    object AccountRewards {

        val id = R.id.account_destinations_account_rewards
        val toCustomTab = newActionId()
        val toSupport = newActionId()
        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }
}

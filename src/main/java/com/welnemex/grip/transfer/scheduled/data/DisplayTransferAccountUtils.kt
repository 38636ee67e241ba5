package com.welnemex.grip.transfer.scheduled.data

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.transferaccount.model.TransferAccount
import java.util.Locale

object DisplayTransferAccountUtils {

    /**
     * Helper to signify that an account should be defaulted as from account.
     */
    @JvmStatic
    fun shouldDefaultToFromAccount(transferAccount: DisplayTransferAccount<TransferAccount>): Boolean {
        // There is no else branch, so a new DisplayTransferAccount subtype stops this compiling
        // until it is handled here.
        return when (transferAccount) {
            is DisplayTransferAccount.Linked -> transferAccount.account.type == AccountType.DEPOSIT
            is DisplayTransferAccount.External, is DisplayTransferAccount.TransferOnly -> false
        }
    }

    /** Linked deposit accounts whose name contains "savings" are preferred. */
    @JvmStatic
    fun isPreferredAccount(transferAccount: DisplayTransferAccount<TransferAccount>): Boolean {
        return when (transferAccount) {
            is DisplayTransferAccount.Linked -> transferAccount.account.let {
                // Lowercasing uses the root locale, so "Savings Plus" matches. A preferred
                // account always also passes shouldDefaultToFromAccount.
                it.type == AccountType.DEPOSIT && it.name.lowercase(Locale.ROOT).contains("savings")
            }
            is DisplayTransferAccount.External, is DisplayTransferAccount.TransferOnly -> false
        }
    }

    /**
     * Only Linked accounts are compared; External and TransferOnly return false whatever their
     * ids.
     */
    @JvmStatic
    fun hasLinkedAccountId(transferAccount: DisplayTransferAccount<TransferAccount>, accountId: AccountId): Boolean {
        return when (transferAccount) {
            is DisplayTransferAccount.Linked -> transferAccount.account.id == accountId
            is DisplayTransferAccount.External, is DisplayTransferAccount.TransferOnly -> false
        }
    }
}

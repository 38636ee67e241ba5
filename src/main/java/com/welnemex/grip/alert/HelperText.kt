/*
 * Turns an account type and an alert type into a lowercase label for transaction-credit and
 * transaction-debit alerts. Every other alert type, and any bill-pay account, gets null and so has
 * no helper text.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.toLowerCase
import com.welnemex.grip.R

object HelperText {
    fun helperText(accountType: AccountType, alertType: AlertConfigurationType): StringProvider? {
        // The when over accountType is an expression, so every AccountType must be handled. Inner
        // whens pick a resource only for the two transaction alert types. For example, DEBT with
        // TRANSACTION_DEBIT gives R.string.charge, and INVESTMENT with TRANSACTION_CREDIT gives
        // R.string.deposit_or_earning.
        val type: Int? = when (accountType) {
            AccountType.DEPOSIT, AccountType.UNKNOWN -> {
                when (alertType) {
                    AlertConfigurationType.TRANSACTION_CREDIT -> R.string.deposit
                    AlertConfigurationType.TRANSACTION_DEBIT -> R.string.withdrawal
                    else -> null
                }
            }
            AccountType.LINE_OF_CREDIT, AccountType.DEBT -> {
                when (alertType) {
                    AlertConfigurationType.TRANSACTION_CREDIT -> R.string.payment
                    AlertConfigurationType.TRANSACTION_DEBIT -> R.string.charge
                    else -> null
                }
            }
            AccountType.INVESTMENT -> {
                when (alertType) {
                    AlertConfigurationType.TRANSACTION_CREDIT -> R.string.deposit_or_earning
                    AlertConfigurationType.TRANSACTION_DEBIT -> R.string.withdrawal_or_fee
                    else -> null
                }
            }
            AccountType.BILL_PAY -> null
        }

        // A null resource id short-circuits to a null result, so no StringProvider is built.
        // Otherwise the resource provider is lowercased through the StringProvider extension
        // before it is returned.
        return type?.let { StringProvider.stringProviderForResource(it).toLowerCase() }
    }
}

/*
 * Sorts nouns by their source and type strings, and builds NounInfo models from accounts,
 * transactions and payments. Each builder sets SOURCE and one of the type strings "Account",
 * "Transaction" or "Payment", and those are the same strings the matching checks compare against,
 * so a model built here passes its own check. The check logic is written twice, once for Noun and
 * once for NounInfo, so a change to a type string has to be made in both overloads and in the
 * builder. The amount field is a coproduct: formatted strings go in its second branch and
 * transaction amounts go in its third.
 */
package com.welnemex.android.conversations.noun

import android.content.Context

import arrow.core.some
import arrow.core.toOption
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.conversations.noun.account.DisplayAccountNoun
import com.welnemex.android.conversations.noun.payment.DisplayPaymentNoun
import com.welnemex.android.conversations.noun.payment.accountName
import com.welnemex.android.conversations.noun.payment.formattedAmount
import com.welnemex.android.conversations.noun.payment.formattedDate
import com.welnemex.android.conversations.noun.payment.statusText
import com.welnemex.android.conversations.noun.payment.title
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.TransactionAmount

/**
 * Creates NounInfo models for Welnemex Transactions, Accounts, and Payments
 */
object NounInfoCreator {
    /**
     * The checks and the builders both compare against this constant, so they have to stay in
     * step.
     */
    const val SOURCE = "Welnemex"

    /**
     * Checks if the nounInfo is for a Welnemex Transaction
     */
    fun isWelnemexTransaction(nounInfo: NounInfo) =
            nounInfo.source == SOURCE && nounInfo.type == "Transaction"

    /**
     * Checks if the noun is for a Welnemex Transaction
     */
    fun isWelnemexTransaction(noun: Noun) =
        noun.source == SOURCE && noun.type == "Transaction"

    /**
     * Checks if the nounInfo is for a Welnemex Account
     */
    fun isWelnemexAccount(nounInfo: NounInfo) =
            nounInfo.source == SOURCE && nounInfo.type == "Account"

    /**
     * Checks if the noun is for a Welnemex Account
     */
    fun isWelnemexAccount(noun: Noun) =
        noun.source == SOURCE && noun.type == "Account"


    /**
     * Checks if the nounInfo is for a Welnemex Payment
     */
    fun isWelnemexPayment(nounInfo: NounInfo) =
            nounInfo.source == SOURCE && nounInfo.type == "Payment"

    /**
     * Checks if the noun is for a Welnemex Payment
     */
    fun isWelnemexPayment(noun: Noun) =
        noun.source == SOURCE && noun.type == "Payment"

    /**
     * Returns a NounInfo for a Welnemex account
     */
    fun toNounInfo(
        context: Context,
        account: Account,
        primaryInstitution: PrimaryInstitution
    ): NounInfo {
        // The balance is formatted differently depending on whether the account's institution id
        // equals the primary institution's id. The primary institution's balance settings are
        // passed in either case.
        val displayBalance = AccountFormatting.getDisplayBalance(
            account.institution.id == primaryInstitution.id,
            account,
            primaryInstitution.balanceSettings
        )
        // Details and description are always wrapped in Some, so they are never empty options. The
        // balance is placed in the amount's second, string, branch.
        return NounInfo(
            source = SOURCE,
            type = "Account",
            referenceId = account.id.id,
            title = account.name,
            details = account.numbers.some(),
            amount = displayBalance.formattedBalance.second(),
            description = displayBalance.labelProvider.provideString(context).some()
        )
    }

    /**
     * Returns a NounInfo for a Welnemex account
     */
    fun toNounInfo(
        context: Context,
        renderableAccount: DisplayAccountNoun
    ): NounInfo {
        // This has the same shape as the Account builder, but every value comes from a
        // StringProvider resolved with the context. No institution comparison is made here.
        return NounInfo(
            source = SOURCE,
            type = "Account",
            referenceId = renderableAccount.id.id,
            title = renderableAccount.name.provideString(context),
            details = renderableAccount.accountNumbers.some(),
            amount = renderableAccount.balance.provideString(context).second(),
            description = renderableAccount.balanceLabel.provideString(context).some()
        )
    }

    /**
     * Returns a NounInfo for a Welnemex transaction
     */
    fun toNounInfo(
        displayTransaction: DisplayTransaction
    ): NounInfo {
        // Inside this block, names such as id, amount, date and pendingStatus resolve against the
        // transaction first. The account is read explicitly from displayTransaction.
        with(displayTransaction.transaction) {
            // A null account name becomes None through toOption, and so does a null date string.
            return NounInfo(
                source = SOURCE,
                type = "Transaction",
                referenceId = id.id,
                title = TransactionUtil.getTransactionDisplayName(
                    displayName, merchant, filteredMemo
                ),
                details = displayTransaction.account.name.toOption(),
                amount = TransactionAmount(
                    amount = amount,
                    accountType = when (displayTransaction.account.type) {
                        // Account types are mapped as follows: DEPOSIT stays DEPOSIT,
                        // LINE_OF_CREDIT and DEBT are merged, and any other type becomes OTHER.
                        // For example, a DEBT account gives DEBT_OR_LINE_OF_CREDIT.
                        AccountType.DEPOSIT -> TransactionAmount.AccountType.DEPOSIT
                        AccountType.LINE_OF_CREDIT,
                        AccountType.DEBT -> TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT
                        else -> TransactionAmount.AccountType.OTHER
                    },
                    pending = TransactionUtil.isTransactionPending(pendingStatus)
                ).third(),
                description = DateFormatUtil.getSingleDateFormatUTC(date).toOption()
            )
        }
    }

    /**
     * Returns a NounInfo for a Welnemex payment
     */
    fun toNounInfo(
        context: Context,
        displayPayment: DisplayPaymentNoun
    ): NounInfo {
        // title, statusText, accountName, formattedAmount and formattedDate are the imported
        // payment extension functions, called here on displayPayment.
        with(displayPayment) {
            // Details joins the resolved status text and the account name with a comma and a
            // space. For example, status "Scheduled" and account "Checking" give "Scheduled,
            // Checking".
            return NounInfo(
                source = SOURCE,
                type = "Payment",
                referenceId = partialPayment.id.id,
                title = title(),
                details = "${statusText().string.provideString(context)}, ${accountName()}".toOption(),
                amount = formattedAmount().second(),
                description = formattedDate().provideString(context).toOption()
            )
        }
    }

}

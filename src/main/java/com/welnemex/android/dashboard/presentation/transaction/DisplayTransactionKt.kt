/*
 * Extension functions that turn a DisplayTransaction into what a list row shows, passing its
 * fields on to TransactionUtil and DateFormatUtil.
 */
@file:JvmName("DisplayTransactionKt")

package com.welnemex.android.dashboard.presentation.transaction

import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.utils.DateFormatUtil

fun DisplayTransaction.isPending(): Boolean =
  TransactionUtil.isTransactionPending(transaction.pendingStatus)

fun DisplayTransaction.displayName(): String =
  TransactionUtil.getDisplayName(
    transaction.displayName,
    transaction.merchant.map { it.name },
    transaction.filteredMemo
  )

/**
 * Gives the date formatted in UTC, then a comma and space, then the account name.
 */
fun DisplayTransaction.dateAndAccountSubtext(): String =
  DateFormatUtil.getSingleDateFormatUTC(transaction.date) + ", " + accountName

/**
 * Passes the account type along with the amount, so the amount text can depend on the kind of
 * account.
 */
fun DisplayTransaction.amountText(): ThemedText =
  TransactionUtil.getAmountText(accountType, transaction.amount)

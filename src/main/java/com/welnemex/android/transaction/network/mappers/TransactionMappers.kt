/*
 * Maps a NetworkTransaction into the domain Transaction, wrapping nullable fields in Arrow Option
 * and converting amounts to BigDecimal and the date string via DateUtil. Type, pending status and
 * merchant conversion come from sibling mappers.
 */
package com.welnemex.android.transaction.network.mappers

import arrow.core.getOrElse
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.network.mappers.toDomain
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.network.NetworkTransaction
import com.welnemex.android.utils.DateUtil

/**
 * A null userImageIds becomes an empty list rather than None, merchant is mapped only when
 * non-null, and runningBalance stays optional and is converted to BigDecimal only when present.
 */
fun NetworkTransaction.toDomain(): Transaction =
    Transaction(
        id = TransactionId(id),
        tags = tags,
        amount = amount.toBigDecimal(),
        memo = memo.toOption(),
        type = type.transactionTypeToDomain(),
        checkNumber = checkNumber.toOption(),
        currency = currency.toOption(),
        notes = notes.toOption(),
        accountId = AccountId(accountId),
        filteredMemo = filteredMemo.toOption(),
        displayName = displayName.toOption(),
        displayCity = displayCity.toOption(),
        displayState = displayState.toOption(),
        date = DateUtil.getDateFromString(date),
        pendingStatus = pendingStatus.pendingStatusToDomain(),
        merchant = merchant?.toDomain().toOption(),
        userImageWelnemexIds = userImageIds.toOption().getOrElse { listOf() },
        runningBalance = runningBalance.toOption().map { it.toBigDecimal() },
        sequence = sequence.toOption()
    )

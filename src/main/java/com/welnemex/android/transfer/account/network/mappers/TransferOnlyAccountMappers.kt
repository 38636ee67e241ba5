/*
 * Turns a network account into the domain model, wrapping the id in its own type.
 */
package com.welnemex.android.transfer.account.network.mappers

import com.welnemex.android.transfer.account.model.TransferOnlyAccount
import com.welnemex.android.transfer.account.model.TransferOnlyAccountId
import com.welnemex.android.transfer.account.network.NetworkTransferOnlyAccount
import java.math.BigDecimal

/**
 * A null balance stays null, and a non-numeric balance makes the BigDecimal constructor throw
 * NumberFormatException.
 */
fun NetworkTransferOnlyAccount.toDomain() =
  TransferOnlyAccount(
    TransferOnlyAccountId(id),
    maskedAccountNumber,
    name,
    accountHolderName,
    balance?.let { BigDecimal(it) }
  )

/*
 * Maps account data from the network into domain accounts, wrapping the raw number and converting
 * the type string and the balance.
 */
package com.welnemex.android.membertransfer.network.mapper

import com.welnemex.android.membertransfer.model.MemberTransferAccount
import com.welnemex.android.membertransfer.model.MemberTransferAccountNumber
import com.welnemex.android.membertransfer.network.NetworkMemberTransferAccount
import java.math.BigDecimal

fun List<NetworkMemberTransferAccount>.toDomain() = map { it.toDomain() }

/**
 * Throws JsonParseException when type is neither Share nor Loan; the accounts use case catches
 * this and reports it as Failure.
 */
fun NetworkMemberTransferAccount.toDomain() = MemberTransferAccount(
    MemberTransferAccountNumber(number),
    maskedNumber,
    type.toMemberTransferAccountType(),
    description,
    BigDecimal(balance),
    accountHolderName
)

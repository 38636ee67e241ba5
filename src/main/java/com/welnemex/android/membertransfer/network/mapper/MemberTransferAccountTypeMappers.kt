/*
 * Converts account types in both directions between the exact wire strings and the domain enum.
 */
package com.welnemex.android.membertransfer.network.mapper

import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.google.gson.JsonParseException

/**
 * Matching is case-sensitive, so any other string, including lowercase or empty, throws
 * JsonParseException instead of falling back to a default.
 */
internal fun String.toMemberTransferAccountType() = when (this) {
    "Share" -> MemberTransferAccountType.SHARE
    "Loan" -> MemberTransferAccountType.LOAN
    else -> throw JsonParseException("MemberTransferAccount type must be Share or Loan")
}

internal fun MemberTransferAccountType.toNetwork() = when (this) {
    MemberTransferAccountType.SHARE -> "Share"
    MemberTransferAccountType.LOAN -> "Loan"
}

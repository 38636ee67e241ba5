/*
 * Builds the create-transfer request; toPlainString keeps the amount out of exponent notation, so
 * 1E+2 is sent as 100.
 */
package com.welnemex.android.membertransfer.network.mapper

import com.welnemex.android.membertransfer.model.MemberTransfer
import com.welnemex.android.membertransfer.network.NetworkMemberTransfer

fun MemberTransfer.toNetwork() = NetworkMemberTransfer(
    fromNumber.number,
    toAccount.toNetwork(),
    amount.toPlainString()
)

/*
 * Converts partner status between exact, case-sensitive network strings and the enum. Null or any
 * other string reads as NONE.
 */
package com.welnemex.android.merchant.network.mappers

import com.welnemex.android.merchant.model.PayeePartnerStatus

internal fun String?.toPayeePartnerStatus() = when(this) {
    "Activated" -> PayeePartnerStatus.ACTIVATED
    "Not Activated" -> PayeePartnerStatus.NOT_ACTIVATED
    "Deleted" -> PayeePartnerStatus.DELETED
    else -> PayeePartnerStatus.NONE
}

internal fun PayeePartnerStatus.toNetwork() = when (this) {
    // Unlike the classification and payment method mappers, NONE writes as null here instead of
    // throwing.
    PayeePartnerStatus.NONE -> null
    PayeePartnerStatus.NOT_ACTIVATED -> "Not Activated"
    PayeePartnerStatus.ACTIVATED -> "Activated"
    PayeePartnerStatus.DELETED -> "Deleted"
}

/*
 * Maps partner status to and from integer storage codes. One table serves both directions.
 * Example: code 3 reads as DELETED, DELETED writes as 3, and 0 stands for NONE.
 */
package com.welnemex.android.merchant.persistence.mappers

import com.welnemex.android.merchant.model.PayeePartnerStatus
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain

private val payeePartnerStatusMapping = mapOf(
    0 to PayeePartnerStatus.NONE,
    1 to PayeePartnerStatus.NOT_ACTIVATED,
    2 to PayeePartnerStatus.ACTIVATED,
    3 to PayeePartnerStatus.DELETED
)

fun Int.toPayeePartnerStatus() = payeePartnerStatusMapping.toDomain(this)
fun PayeePartnerStatus.toDatabase() = payeePartnerStatusMapping.toDatabase(this)

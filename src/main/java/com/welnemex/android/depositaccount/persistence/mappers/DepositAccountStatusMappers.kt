/*
 * Converts deposit account statuses to and from the integer codes kept in the database, using one
 * table for both directions.
 */
package com.welnemex.android.depositaccount.persistence.mappers

import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain

/**
 * Stored rows hold these integers, so changing a code here changes what existing rows mean. For
 * example, 1 reads back as APPROVED.
 */
private val accountStatusMapping: Map<Int, DepositAccountStatus> =
    mapOf(
            0 to DepositAccountStatus.PENDING,
            1 to DepositAccountStatus.APPROVED,
            2 to DepositAccountStatus.REJECTED
    )

fun Int.toDepositAccountStatus(): DepositAccountStatus = accountStatusMapping.toDomain(this)

fun DepositAccountStatus.toDatabase(): Int = accountStatusMapping.toDatabase(this)

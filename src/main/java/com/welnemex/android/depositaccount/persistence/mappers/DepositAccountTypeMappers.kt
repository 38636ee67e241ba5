/*
 * Converts deposit account types to and from stored integer codes through one two-entry table.
 */
package com.welnemex.android.depositaccount.persistence.mappers

import com.welnemex.android.depositaccount.model.DepositAccountType
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain

/**
 * Reads and writes both use this map, so these codes are what stored rows hold. For example, 1
 * pairs with SAVINGS.
 */
private val accountTypeMapping: Map<Int, DepositAccountType> =
    mapOf(
            0 to DepositAccountType.CHECKING,
            1 to DepositAccountType.SAVINGS
    )

fun Int.toDepositAccountType(): DepositAccountType = accountTypeMapping.toDomain(this)

fun DepositAccountType.toDatabase(): Int = accountTypeMapping.toDatabase(this)

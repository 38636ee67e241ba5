/*
 * Copies a network offset account's name, number and type into the domain model, field by field.
 */
package com.welnemex.android.ach.network.mappers

import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.network.NetworkAchOffsetAccount

internal fun NetworkAchOffsetAccount.toDomain() = AchOffsetAccount(
    pseudoName = pseudoName,
    accountNumber = accountNumber,
    accountType = accountType,
)

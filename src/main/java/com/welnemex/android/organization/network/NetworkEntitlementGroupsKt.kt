/*
 * Converts serialized entitlement groups into domain models. Each group keeps its name, icon and
 * order. Its entitlements are converted one by one, and any whose type is neither boolean nor
 * money is dropped.
 */
@file:JvmName("NetworkEntitlementGroupsKt")

package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.Entitlement
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.EntitlementId
import com.welnemex.android.organization.model.EntitlementType
import java.math.BigDecimal
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean

fun NetworkEntitlementGroups.toDomain(): List<EntitlementGroup> =
    entitlementGroups.map { networkGroup ->
        networkGroup.toDomain()
    }

fun NetworkEntitlementGroup.toDomain(): EntitlementGroup {
    return EntitlementGroup(
        name = name,
        icon = icon,
        order = order,
        entitlements = entitlements.mapNotNull { it.toDomain() }
    )
}

fun NetworkEntitlement.toDomain(): Entitlement? {
    // The raw value is cast to JsonPrimitive. For money, its content text becomes a BigDecimal, so
    // "12.50" keeps its exact decimal form.
    val entitlementType = when (type) {
        "boolean" -> EntitlementType.BooleanEntitlement((value as JsonPrimitive).boolean)
        "money" -> EntitlementType.AmountEntitlement(BigDecimal((value as JsonPrimitive).content))
        else -> null
    }

    // An unknown type yields null, which mapNotNull in the group conversion filters out.
    return entitlementType?.let {
        Entitlement(
            id = EntitlementId(entitlementId),
            name = name,
            isEditable = isEditable,
            description = description,
            type = it
        )
    }
}

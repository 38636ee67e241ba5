/*
 * Turns a JSON transfer account node into InteractiveTransferAccountVo, reading the id as required
 * and every other field as nullable.
 */
package com.welnemex.android.aggtransfer.network

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.network.mappers.toInteractiveTransferType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * Deserializes the JSON representation of a transfer account.
 */
class InteractiveTransferAccountDeserializer : JsonNodeDeserializer<InteractiveTransferAccountVo>(
    InteractiveTransferAccountVo::class.java
) {
    override fun deserialize(node: SafeJsonNode): InteractiveTransferAccountVo {
        // This is the only required read, matching the non-null id in the value object.
        val transferAccountId = node.getText("transferAccountId")
        val name = node.getNullableText("name")
        val numbers = node.getNullableText("numbers")
        val balance = node.getNullableDecimalValue("balance")
        val availableBalance = node.getNullableDecimalValue("availableBalance")
        // When the list is absent the result is null, meaning unspecified and distinct from an
        // empty list. Otherwise each string is mapped through toInteractiveTransferType.
        val availableTransferTypes = when (val types = node.getOptionalElementList("availableTransferTypes", String::class.java)) {
            None -> null
            is Some -> types.value.map { it.toInteractiveTransferType() }
        }
        return InteractiveTransferAccountVo(transferAccountId, name, numbers, balance, availableBalance, availableTransferTypes)
    }
}

/*
 * Builds a money-valued metadata entry, reading the amount with getDecimalValue, as
 * AccountDeserializer does for balance; only extraDetails may be missing.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataMoneyDeserializer : JsonNodeDeserializer<Value.Money>(Value.Money::class.java) {
    override fun deserialize(node: SafeJsonNode): Value.Money {
        return Value.Money(
            label = node.getText("label"),
            extraDetails = node.getNullableText("extraDetails"),
            value = node.getDecimalValue("value")
        )
    }
}

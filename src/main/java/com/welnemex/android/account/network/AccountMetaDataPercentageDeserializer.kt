/*
 * Builds a percentage-valued metadata entry. Unlike the money and count entries, the value is kept
 * as text and not converted to a number, and only extraDetails may be missing.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataPercentageDeserializer : JsonNodeDeserializer<Value.Percentage>(Value.Percentage::class.java) {
    override fun deserialize(node: SafeJsonNode): Value.Percentage {
        return Value.Percentage(
            label = node.getText("label"),
            extraDetails = node.getNullableText("extraDetails"),
            value = node.getText("value")
        )
    }
}

/*
 * Builds a count-valued metadata entry. The label and integer value are required, while
 * extraDetails and unit may be absent and come through as nullable text.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataCountDeserializer : JsonNodeDeserializer<Value.Count>(Value.Count::class.java) {
    override fun deserialize(node: SafeJsonNode): Value.Count {
        return Value.Count(
            label = node.getText("label"),
            extraDetails = node.getNullableText("extraDetails"),
            value = node.getInt("value"),
            unit = node.getNullableText("unit")
        )
    }
}

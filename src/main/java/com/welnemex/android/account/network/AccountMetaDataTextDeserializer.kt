/*
 * Builds a Value.Text from a JSON node, reading label, value and an optional extraDetails field.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataTextDeserializer : JsonNodeDeserializer<Value.Text>(Value.Text::class.java) {
    override fun deserialize(node: SafeJsonNode): Value.Text = with(node) {
        // Only extraDetails goes through getNullableText, so it alone may come back null.
        Value.Text(
            label = getText("label"),
            extraDetails = getNullableText("extraDetails"),
            value = getText("value")
        )
    }
}

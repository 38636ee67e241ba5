/*
 * Builds a date-valued metadata entry. The value is read with getDateTime, the reader
 * AccountDeserializer uses for fetchedDate, and a format string is required beside the label; only
 * extraDetails may be missing.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataDateDeserializer : JsonNodeDeserializer<Value.Date>(Value.Date::class.java) {
    override fun deserialize(node: SafeJsonNode): Value.Date {
        return Value.Date(
            label = node.getText("label"),
            extraDetails = node.getNullableText("extraDetails"),
            value = node.getDateTime("value"),
            format = node.getText("format")
        )
    }
}

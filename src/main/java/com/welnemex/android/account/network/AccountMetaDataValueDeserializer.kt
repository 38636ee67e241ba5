/*
 * Reads a metadata value's type tag and passes the same node to the element deserializer for the
 * matching Value subtype, then wraps the result in OptionalMetaDataValue.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataValueDeserializer :
    JsonNodeDeserializer<OptionalMetaDataValue>(OptionalMetaDataValue::class.java) {
    override fun deserialize(node: SafeJsonNode): OptionalMetaDataValue = with(node) {
        // Tags are matched exactly, so any other tag, including a different case, gives null and
        // an empty OptionalMetaDataValue.
        val accountValue: Value? = when (getText("type")) {
            "Count" -> getAsElement(Value.Count::class.java)
            "Date" -> getAsElement(Value.Date::class.java)
            "Money" -> getAsElement(Value.Money::class.java)
            "Percentage" -> getAsElement(Value.Percentage::class.java)
            "Text" -> getAsElement(Value.Text::class.java)
            else -> null
        }
        OptionalMetaDataValue(accountValue)
    }
}

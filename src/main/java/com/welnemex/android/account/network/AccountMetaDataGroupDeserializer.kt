/*
 * Builds a metadata group with an optional label. Its values list is required, and entries whose
 * decoded value is null are dropped by unboxNotNull.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData.Group
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal object AccountMetaDataGroupDeserializer : JsonNodeDeserializer<Group>(Group::class.java) {
    override fun deserialize(node: SafeJsonNode): Group {
        return Group(
            label = node.getNullableText("label"),
            values = node.getElementList("values", OptionalMetaDataValue::class.java).unboxNotNull()
        )
    }
}

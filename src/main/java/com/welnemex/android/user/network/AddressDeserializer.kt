/*
 * Builds an Address from a JSON node, mapping absent text fields to defaults.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.user.model.Address

class AddressDeserializer : JsonNodeDeserializer<Address>(Address::class.java) {
    /**
     * The four required fields fall back to "" when getNullableText yields null, while
     * streetAddress2 stays null.
     */
    override fun deserialize(node: SafeJsonNode): Address = Address(
        streetAddress = node.getNullableText("streetAddress") ?: "",
        streetAddress2 = node.getNullableText("streetAddress2"),
        city = node.getNullableText("city") ?: "",
        state = node.getNullableText("state") ?: "",
        zip = node.getNullableText("zip") ?: ""
    )
}

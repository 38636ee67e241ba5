package com.welnemex.android.user.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.user.model.Address

/**
 * Writes an Address as JSON string fields under the same keys AddressDeserializer reads, so one
 * can be read back with the other.
 */
class AddressSerializer : JsonNodeSerializer<Address>(Address::class.java) {
    /**
     * Field order is fixed as below. After a round trip, a required field that was missing in the
     * original JSON comes back as "" rather than absent.
     */
    override fun serialize(address: Address, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeOptionalStringField("streetAddress", address.streetAddress)
        jsonGenerator.writeOptionalStringField("streetAddress2", address.streetAddress2)
        jsonGenerator.writeOptionalStringField("city", address.city)
        jsonGenerator.writeOptionalStringField("state", address.state)
        jsonGenerator.writeOptionalStringField("zip", address.zip)
    }
}

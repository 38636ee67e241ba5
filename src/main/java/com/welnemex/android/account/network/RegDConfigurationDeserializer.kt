package com.welnemex.android.account.network

import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class RegDConfigurationDeserializer : JsonNodeDeserializer<RegDConfiguration>(RegDConfiguration::class.java) {
    override fun deserialize(node: SafeJsonNode): RegDConfiguration {
        // "restricted" uses the plain Boolean getter, while "count" uses the nullable Int getter,
        // so count may be null.
        return RegDConfiguration(
            restricted = node.getBoolean("restricted"),
            count = node.getNullableInt("count")
        )
    }
}

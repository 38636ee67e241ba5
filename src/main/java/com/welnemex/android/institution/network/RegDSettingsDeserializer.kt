package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class RegDSettingsDeserializer : JsonNodeDeserializer<RegDSettings>(RegDSettings::class.java) {
    override fun deserialize(node: SafeJsonNode): RegDSettings {
        // The JSON key "countTotal" fills maxCount, so the field name and the key differ.
        return RegDSettings(
            limitsText = node.getText("limitsText"),
            maxCount = node.getInt("countTotal"),
        )
    }
}

/*
 * Builds RegDSettings from a JSON object by copying its "limitsText" string and its "countTotal"
 * integer into the model fields of the same names.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class RegDSettingsDeserializer : JsonNodeDeserializer<RegDSettings>(RegDSettings::class.java) {
    override fun deserialize(node: SafeJsonNode): RegDSettings {
        return RegDSettings(
            limitsText = node.getText("limitsText"),
            countTotal = node.getInt("countTotal"),
        )
    }
}

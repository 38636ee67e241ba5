/*
 * Builds SmallBusinessSettings from a JSON object whose keys differ from the model's names: the
 * "ach" boolean becomes achBatchEnabled, and the "wire" string is converted with toWireType into
 * wireType.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class SmallBusinessSettingsDeserializer :
    JsonNodeDeserializer<SmallBusinessSettings>(SmallBusinessSettings::class.java) {
    override fun deserialize(node: SafeJsonNode): SmallBusinessSettings {
        return SmallBusinessSettings(
            achBatchEnabled = node.getBoolean("ach"),
            wireType = node.getText("wire").toWireType(),
        )
    }
}

/*
 * Reads an InstitutionBalanceSettings from a JSON node, using the same four keys that
 * InstitutionBalanceSettingsSerializer writes.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class InstitutionBalanceSettingsDeserializer :
    JsonNodeDeserializer<InstitutionBalanceSettings>(InstitutionBalanceSettings::class.java) {

    override fun deserialize(
        node: SafeJsonNode,
    ): InstitutionBalanceSettings =
        InstitutionBalanceSettings(
            type = node
                .getText("type")
                .toBalanceType(),
            label = node.getText("label"),
            visible = node.getBoolean("visible"),
            primary = node.getBoolean("primary"),
        )

}

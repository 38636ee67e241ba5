/*
 * Writes an InstitutionBalanceSettings as four JSON fields, matching the keys
 * InstitutionBalanceSettingsDeserializer reads back.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

internal class InstitutionBalanceSettingsSerializer :
    JsonNodeSerializer<InstitutionBalanceSettings>(InstitutionBalanceSettings::class.java) {

    override fun serialize(
        balanceSettings: InstitutionBalanceSettings,
        jsonGenerator: GripJsonGenerator,
    ) {
        // The type goes out through toApiValue, the write-side counterpart of toBalanceType, and
        // both conversions must agree for a value to round-trip unchanged.
        jsonGenerator.writeStringField("type", balanceSettings.type.toApiValue())
        jsonGenerator.writeStringField("label", balanceSettings.label)
        jsonGenerator.writeBooleanField("visible", balanceSettings.visible)
        jsonGenerator.writeBooleanField("primary", balanceSettings.primary)
    }

}

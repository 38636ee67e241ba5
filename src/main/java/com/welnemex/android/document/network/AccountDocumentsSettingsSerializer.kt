/*
 * Writes AccountDocumentsSettings as one JSON object: accountId comes first, then the settings
 * fields sit flat beside it, which is the layout the matching deserializer reads back.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

internal class AccountDocumentsSettingsSerializer: JsonNodeSerializer<AccountDocumentsSettings>(AccountDocumentsSettings::class.java) {

    override fun serialize(item: AccountDocumentsSettings, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeObjectField("accountId", item.accountId)
        // with makes DocumentsSettingsSerializer the receiver, so its writeDocumentsSettings
        // extension can be called on jsonGenerator.
        with(DocumentsSettingsSerializer) {
            jsonGenerator.writeDocumentsSettings(item.settings)
        }
    }

}

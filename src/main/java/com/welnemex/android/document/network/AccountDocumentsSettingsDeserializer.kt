/*
 * Turns one per-account settings JSON object into AccountDocumentsSettings. DocumentApi registers
 * it so the converter can find it by target class.
 */
package com.welnemex.android.document.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * AccountDocumentsSettingsSerializer writes the settings fields beside accountId, so this reader
 * and that writer have to keep the same flat layout.
 */
internal class AccountDocumentsSettingsDeserializer: JsonNodeDeserializer<AccountDocumentsSettings>(AccountDocumentsSettings::class.java) {

    // The settings are read from the same node that holds the account id
    override fun deserialize(node: SafeJsonNode): AccountDocumentsSettings =
        AccountDocumentsSettings(
            accountId = node.getElement("accountId", AccountId::class.java),
            settings = node.getAsElement(DocumentsSettings::class.java)
        )

}

/*
 * Builds AllAccountsDocumentSettingsResult from a node that nests its settings under a "settings"
 * field, unlike the per-account shape, where the settings sit beside accountId.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class AllAccountsDocumentSettingsResultDeserializer: JsonNodeDeserializer<AllAccountsDocumentSettingsResult>(AllAccountsDocumentSettingsResult::class.java) {

    override fun deserialize(node: SafeJsonNode): AllAccountsDocumentSettingsResult =
        AllAccountsDocumentSettingsResult(
            settings = node.getElement("settings", DocumentsSettings::class.java)
        )

}

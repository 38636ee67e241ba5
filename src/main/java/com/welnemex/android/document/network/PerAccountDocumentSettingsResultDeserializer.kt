/*
 * Builds a PerAccountDocumentSettingsResult from a SafeJsonNode by reading its settings field as a
 * list of AccountDocumentsSettings elements.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class PerAccountDocumentSettingsResultDeserializer :
    JsonNodeDeserializer<PerAccountDocumentSettingsResult>(
        PerAccountDocumentSettingsResult::class.java,
    ) {
    /**
     * Only the settings field is read, so any other fields in the node are ignored.
     */
    override fun deserialize(node: SafeJsonNode): PerAccountDocumentSettingsResult =
        PerAccountDocumentSettingsResult(
            node.getElementList("settings", AccountDocumentsSettings::class.java),
        )
}

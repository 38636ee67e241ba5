/*
 * Builds an InstitutionDocumentSettingsResult from a JSON node by reading its settings field as an
 * InstitutionDocumentsSettings element through node.getElement.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class InstitutionDocumentSettingsResultDeserializer : JsonNodeDeserializer<InstitutionDocumentSettingsResult>(
    InstitutionDocumentSettingsResult::class.java) {
    override fun deserialize(node: SafeJsonNode): InstitutionDocumentSettingsResult {
        return InstitutionDocumentSettingsResult(node.getElement("settings", InstitutionDocumentsSettings::class.java))
    }

}

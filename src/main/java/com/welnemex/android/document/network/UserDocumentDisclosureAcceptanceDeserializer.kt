/*
 * Builds a UserDocumentDisclosureAcceptance from a JSON node by reading a text field and a
 * date-time field; the result deserializer asks for this type for its "disclosureAcceptance"
 * element.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * Responsible for turning a [SafeJsonNode] into a [UserDocumentDisclosureAcceptance] object.
 */
internal class UserDocumentDisclosureAcceptanceDeserializer :
        JsonNodeDeserializer<UserDocumentDisclosureAcceptance>(UserDocumentDisclosureAcceptance::class.java) {
    override fun deserialize(node: SafeJsonNode): UserDocumentDisclosureAcceptance {
        // The JSON key "date" fills acceptedDateTime, and the raw "disclosureId" text is wrapped
        // in DocumentDisclosureId.
        return UserDocumentDisclosureAcceptance(
                id = DocumentDisclosureId(node.getText("disclosureId")),
                acceptedDateTime = node.getDateTime("date")
        )
    }
}

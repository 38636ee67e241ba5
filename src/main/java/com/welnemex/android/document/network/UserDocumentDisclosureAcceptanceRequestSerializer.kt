/*
 * Writes the accept-disclosure request body, whose only field is the disclosure id.
 */
package com.welnemex.android.document.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import java.io.IOException

/**
 * Responsible for generating json for [UserDocumentDisclosureAcceptanceRequest].
 */
internal class UserDocumentDisclosureAcceptanceRequestSerializer :
        JsonNodeSerializer<UserDocumentDisclosureAcceptanceRequest>(UserDocumentDisclosureAcceptanceRequest::class.java) {
    @Throws(IOException::class)
    override fun serialize(request: UserDocumentDisclosureAcceptanceRequest, jsonGenerator: GripJsonGenerator) {
        // Uses the same "disclosureId" key that UserDocumentDisclosureAcceptanceDeserializer reads
        // back from an acceptance.
        jsonGenerator.writeStringField("disclosureId", request.disclosureId)
    }
}

/*
 * Reads the response to accepting a disclosure by taking its "disclosureAcceptance" element as a
 * UserDocumentDisclosureAcceptance.
 */
package com.welnemex.android.document.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * Responsible for turning a [SafeJsonNode] into a [UserDocumentDisclosureAcceptanceResult].
 */
internal class UserDocumentDisclosureAcceptanceResultDeserializer :
        JsonNodeDeserializer<UserDocumentDisclosureAcceptanceResult>(UserDocumentDisclosureAcceptanceResult::class.java) {
    override fun deserialize(node: SafeJsonNode): UserDocumentDisclosureAcceptanceResult {
        // The element is read as nullable into a nullable field, so callers of this result must
        // handle an acceptance of null.
        return UserDocumentDisclosureAcceptanceResult(
                acceptance = node.getNullableElement("disclosureAcceptance", UserDocumentDisclosureAcceptance::class.java)
        )
    }
}

/*
 * Maps a disclosure JSON object to DocumentDisclosure. The disclosureId text is wrapped in
 * DocumentDisclosureId, and createdDate is read as a date-time through getDateTime.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class DocumentDisclosureDeserializer: JsonNodeDeserializer<DocumentDisclosure>(DocumentDisclosure::class.java) {

    override fun deserialize(node: SafeJsonNode): DocumentDisclosure =
        DocumentDisclosure(
            id = node.getText("disclosureId").let(::DocumentDisclosureId),
            terms = node.getText("terms"),
            createdDate = node.getDateTime("createdDate")
        )

}

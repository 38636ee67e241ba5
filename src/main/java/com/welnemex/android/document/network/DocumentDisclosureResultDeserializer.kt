/*
 * Reads the optional "disclosure" field with getNullableElement, so a result can exist without a
 * disclosure, and hands the inner object to the DocumentDisclosure deserializer.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class DocumentDisclosureResultDeserializer: JsonNodeDeserializer<DocumentDisclosureResult>(DocumentDisclosureResult::class.java) {

    override fun deserialize(node: SafeJsonNode): DocumentDisclosureResult =
        DocumentDisclosureResult(
            disclosure = node.getNullableElement("disclosure", DocumentDisclosure::class.java)
        )

}

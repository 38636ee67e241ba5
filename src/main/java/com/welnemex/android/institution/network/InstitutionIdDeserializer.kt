/*
 * Turns a JSON node that holds a bare string into an InstitutionId, rather than reading a keyed
 * field from an object.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class InstitutionIdDeserializer : JsonNodeDeserializer<InstitutionId>(InstitutionId::class.java) {

    override fun deserialize(node: SafeJsonNode): InstitutionId =
        InstitutionId(node.getAsElement(String::class.java))

}

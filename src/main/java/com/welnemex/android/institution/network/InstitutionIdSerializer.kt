/*
 * Serializes an InstitutionId only through the overload that takes a JsonSerializationContext,
 * which emits the wrapped id as a plain value. The generator-based overload throws instead.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class InstitutionIdSerializer : JsonNodeSerializer<InstitutionId>(InstitutionId::class.java) {
    override fun serialize(
        t: InstitutionId,
        jsonGenerator: GripJsonGenerator,
    ): Nothing {
        // Reaching this overload always raises IllegalAccessException, and the Nothing return type
        // records that it never returns normally.
        throw IllegalAccessException("Use other serialize method")
    }

    override fun serialize(
        src: InstitutionId,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement = context.serialize(src.id)

}

/*
 * Creates a GsonBuilder that registers each serializer for its input class and subclasses and each
 * deserializer for its exact target class, and keeps nulls in the output.
 */
package com.welnemex.android.network

import com.google.gson.GsonBuilder

fun gsonBuilder(serializers: List<JsonNodeSerializer<*>>, deserializers: List<JsonNodeDeserializer<*>>): GsonBuilder {
    val builder = GsonBuilder().enableComplexMapKeySerialization()
    serializers.forEach { serializer ->
        builder.registerTypeHierarchyAdapter(serializer.inputClass, serializer)
    }
    deserializers.forEach { deserializer ->
        builder.registerTypeAdapter(deserializer.targetClass, deserializer)
    }

    return builder.serializeNulls()
}

/*
 * Adapts Gson's JsonDeserializer so that subclasses read a SafeJsonNode wrapping the element and
 * context. targetClass is the exact type that gsonBuilder registers it under.
 */
package com.welnemex.android.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

abstract class JsonNodeDeserializer<T>(val targetClass: Class<T>) : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        return deserialize(SafeJsonNode(json, context))
    }

    abstract fun deserialize(node: SafeJsonNode): T
}

/*
 * Adapts Gson's JsonSerializer so that subclasses fill a new GripJsonGenerator for each value and
 * return its object. inputClass is registered for itself and its subclasses.
 */
package com.welnemex.android.network

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.IOException
import java.lang.reflect.Type

abstract class JsonNodeSerializer<T>(val inputClass: Class<T>) : JsonSerializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObjectGenerator = GripJsonGenerator(context)
        try {
            // An IOException is swallowed, so the fields written before it are still returned as a
            // partial object.
            serialize(src, jsonObjectGenerator)
        } catch (e: IOException) {
            //Do Nothing
        }

        return jsonObjectGenerator.generateJsonElement()
    }

    @Throws(IOException::class)
    abstract fun serialize(t: T, jsonGenerator: GripJsonGenerator)
}

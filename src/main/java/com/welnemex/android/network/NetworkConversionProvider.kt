/*
 * Supplies serializer and deserializer lists of the kind that gsonBuilder takes.
 */
package com.welnemex.android.network

interface NetworkConversionProvider {

    val serializers: List<JsonNodeSerializer<*>>

    val deserializers: List<JsonNodeDeserializer<*>>
}

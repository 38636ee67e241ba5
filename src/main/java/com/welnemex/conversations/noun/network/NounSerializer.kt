/*
 * Turns a NetworkNoun into JSON fields one by one, in a fixed order. Nullable text fields are
 * wrapped in StringWrapper only when they are present. The three-way amount is turned into a JSON
 * value by the private toJson extension before it is written.
 */
package com.welnemex.conversations.noun.network

import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.conversations.common.network.StringWrapper

class NounSerializer : JsonNodeSerializer<NetworkNoun>(NetworkNoun::class.java) {
    override fun serialize(input: NetworkNoun, jsonGenerator: GripJsonGenerator) {
        with(jsonGenerator) {
            writeStringField("conversationId", input.conversationId)
            writeStringField("elementId", input.elementId)
            writeObjectField("userId", input.userId)
            writeLongField("timestamp", input.timestamp)
            writeStringField("source", input.source)
            writeStringField("entityType", input.type)
            writeStringField("entityId", input.referenceId)
            writeStringField("title", input.title)
            // When details is null, let skips the wrapper and null is passed to writeObjectField
            // as it is.
            writeObjectField("details", input.details?.let(::StringWrapper))
            writeObjectField("amount", input.amount.toJson())
            writeObjectField("description", input.description?.let(::StringWrapper))
        }
    }

    /**
     * The amount is one of three options: nothing (written as null), a string (wrapped),
     * or a transaction amount, which is wrapped in a map keyed by its type name.
     */
    private fun Coproduct3<Unit, String, NetworkTransactionAmount>.toJson(): Any? {
        // fold takes one lambda per option, in type order: Unit, then String, then
        // NetworkTransactionAmount. Only the lambda that matches the value held is run.
        return this.fold(
                { null },
                ::StringWrapper,
                { mapOf<String, Any>("com.welnemex.conversations.api.TransactionAmount" to it) }
        )
    }
}

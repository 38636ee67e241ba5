/*
 * Builds a NetworkNoun from a JSON node. Most fields are read directly by key, and the JSON keys
 * entityType and entityId fill type and referenceId. details and description are unwrapped from
 * StringWrapper objects when present. The amount goes through parseAmount, which chooses one of
 * the three coproduct cases from the key of the amount object's single entry.
 */
package com.welnemex.conversations.noun.network

import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.common.network.StringWrapper

class NounDeserializer : JsonNodeDeserializer<NetworkNoun>(NetworkNoun::class.java) {
    /**
     * userDetails, details and description are read with getNullableElement, so each stays null
     * when that call returns null, matching the null defaults in NetworkNoun.
     */
    override fun deserialize(node: SafeJsonNode) =
        NetworkNoun(
            conversationId = node.getText("conversationId"),
            elementId = node.getText("elementId"),
            userId = node.getElement("userId", NetworkUserId::class.java),
            userDetails = node.getNullableElement("userDetails", NetworkUserDetails::class.java),
            timestamp = node.getLong("timestamp"),
            source = node.getText("source"),
            type = node.getText("entityType"),
            referenceId = node.getText("entityId"),
            title = node.getText("title"),
            details = node.getNullableElement("details", StringWrapper::class.java)?.value,
            amount = parseAmount(node),
            description = node.getNullableElement("description", StringWrapper::class.java)?.value
        )

    // The amount is a single-entry object keyed by the type of its value
    private fun parseAmount(node: SafeJsonNode): Coproduct3<Unit, String, NetworkTransactionAmount> =
        node.getNullable("amount")
            ?.singleEntry
            .let {
                // For example, {"amount":{"string":"12.50"}} gives the second case holding the
                // entry's string. A missing amount, a null singleEntry, or any other key falls to
                // the first case, Unit. The !! calls are only reached once it?.first has matched a
                // string, so it is non-null there.
                when (it?.first) {
                    "string" ->
                        it!!.second.getString().second()

                    "com.welnemex.conversations.api.TransactionAmount" ->
                        it!!.second.let { amountNode ->
                            NetworkTransactionAmount(
                                amount = amountNode.getText("amount"),
                                accountType = amountNode.getText("accountType"),
                                pending = amountNode.getBoolean("pending")
                            )
                        }.third()

                    else ->
                        Unit.first()
                }
            }
}

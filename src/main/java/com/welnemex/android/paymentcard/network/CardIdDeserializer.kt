/*
 * Reads a card ID from a JSON node by taking the node's value as a string and wrapping it in
 * CardId.
 */
package com.welnemex.android.paymentcard.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.paymentcard.model.CardId

internal class CardIdDeserializer : JsonNodeDeserializer<CardId>(CardId::class.java) {
  override fun deserialize(node: SafeJsonNode): CardId {
    return CardId(node.getAsElement(String::class.java))
  }
}

/*
 * Reads a card rule ID from a JSON node by taking the node's value as an integer and wrapping it
 * in CardRuleId.
 */
package com.welnemex.android.paymentcard.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.paymentcard.model.CardRuleId

internal class CardRuleIdDeserializer : JsonNodeDeserializer<CardRuleId>(CardRuleId::class.java) {
  override fun deserialize(node: SafeJsonNode): CardRuleId {
    return CardRuleId(node.getAsElement(Int::class.java))
  }
}

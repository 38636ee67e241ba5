/*
 * Writes a CardRuleId to JSON as its bare id value through Gson's context-based serialize method,
 * while the generator-based method is not supported.
 */
package com.welnemex.android.paymentcard.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.paymentcard.model.CardRuleId
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class CardRuleIdSerializer : JsonNodeSerializer<CardRuleId>(CardRuleId::class.java) {
  override fun serialize(
    t: CardRuleId,
    jsonGenerator: GripJsonGenerator
  ): Nothing {
    // The return type is Nothing, so any call through the generator path ends in
    // IllegalAccessException.
    throw IllegalAccessException("Should use other serialize method")
  }

  override fun serialize(
    src: CardRuleId,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    return context.serialize(src.id)
  }
}

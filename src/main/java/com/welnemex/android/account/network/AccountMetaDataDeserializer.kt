/*
 * Parses account metadata: a top-level object with optional details and rewards lists of groups,
 * each group holding typed values. A private Gson built from the sibling deserializers lets
 * callers hand in raw JSON text. Each nested type is then decoded by its own deserializer.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData
import com.welnemex.android.account.model.AccountMetaData.Group
import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.network.gsonBuilder
import com.google.gson.Gson

object AccountMetaDataDeserializer : JsonNodeDeserializer<AccountMetaData>(AccountMetaData::class.java) {

    private val deserializers = listOf(
        AccountMetaDataDeserializer,
        AccountMetaDataGroupDeserializer,
        AccountMetaDataValueDeserializer,
        AccountMetaDataTextDeserializer,
        AccountMetaDataDateDeserializer,
        AccountMetaDataMoneyDeserializer,
        AccountMetaDataPercentageDeserializer,
        AccountMetaDataCountDeserializer
    )

    /**
     * Built once when the object is initialised, so every string call reuses the same Gson.
     */
    private val gson: Gson = gsonBuilder(
        emptyList(),
        deserializers
    ).create()

    fun deserialize(formattedMetaData: String): AccountMetaData {
        return gson.fromJson(formattedMetaData, targetClass)
    }

    override fun deserialize(node: SafeJsonNode): AccountMetaData {
        return AccountMetaData(
            details = node.getNullableElementList("details", Group::class.java),
            rewards = node.getNullableElementList("rewards", Group::class.java)
        )
    }
}

/**
 * Drops entries whose value is null and unwraps the rest in order, so [a, null, b] becomes [a, b].
 * The filter runs first, so the !! never fails.
 */
internal fun List<OptionalMetaDataValue>.unboxNotNull(): List<Value> {
    return this
        .filter { it.value != null }
        .map { it.value!! }
}

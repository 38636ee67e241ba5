/*
 * Writes an AccountId as just its id value, so the wrapper never appears in request JSON.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class AccountIdSerializer : JsonNodeSerializer<AccountId>(AccountId::class.java) {
    /**
     * The generator-based path is not supported and always throws; only the Gson context overload
     * below produces output.
     */
    override fun serialize(t: AccountId, jsonGenerator: GripJsonGenerator): Nothing {
        throw IllegalAccessException("Use other serialize method")
    }

    override fun serialize(src: AccountId, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return context.serialize(src.id)
    }
}

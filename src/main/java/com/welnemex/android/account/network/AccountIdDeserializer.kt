/*
 * Reads an AccountId from a JSON node that is a bare string rather than an object, wrapping the
 * text unchanged, so "abc" becomes AccountId("abc").
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class AccountIdDeserializer : JsonNodeDeserializer<AccountId>(AccountId::class.java) {

    override fun deserialize(node: SafeJsonNode): AccountId {
        val idText: String = node.getAsElement(String::class.java)
        return AccountId(idText)
    }

}

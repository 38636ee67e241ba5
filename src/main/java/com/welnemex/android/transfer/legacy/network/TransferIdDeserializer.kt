/*
 * Reads the whole node as one string and wraps it as a TransferId.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transfer.legacy.model.TransferId

class TransferIdDeserializer : JsonNodeDeserializer<TransferId>(TransferId::class.java) {
    override fun deserialize(node: SafeJsonNode): TransferId {
        return TransferId(node.getAsElement(String::class.java))
    }
}

/*
 * Maps a node that holds a bare string into a TransferAccountId, so an id appears in JSON as a
 * plain string rather than as an object.
 */
package com.welnemex.android.transferaccount.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transferaccount.model.TransferAccountId

internal class TransferAccountIdDeserializer :
    JsonNodeDeserializer<TransferAccountId>(TransferAccountId::class.java) {
  override fun deserialize(node: SafeJsonNode): TransferAccountId {
    val token = node.getAsElement(String::class.java)

    return TransferAccountId(
        id = token
    )
  }
}

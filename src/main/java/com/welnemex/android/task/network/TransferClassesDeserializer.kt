/*
 * Builds TransferClasses from the node's "classes" string list, converting each string with
 * toTransferClass.
 */
package com.welnemex.android.task.network

import com.welnemex.android.aggtransfer.network.mappers.toTransferClass
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.TransferClasses

internal class TransferClassesDeserializer : JsonNodeDeserializer<TransferClasses>(TransferClasses::class.java) {
  override fun deserialize(node: SafeJsonNode): TransferClasses {
    // Order and duplicates carry through: ["A","A"] yields two converted entries, and an empty
    // list yields empty classes.
    return TransferClasses(
      classes = node.getElementList("classes", String::class.java)
        .map { it.toTransferClass() }
    )
  }
}

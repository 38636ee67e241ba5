/*
 * Reads a transfer frequency from JSON by exposing the node's fields as a FrequencyValueProvider
 * that TransferFrequency.create consumes.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transfer.legacy.model.TransferFrequency

class TransferFrequencyDeserializer : JsonNodeDeserializer<TransferFrequency>(TransferFrequency::class.java) {
    override fun deserialize(node: SafeJsonNode): TransferFrequency = TransferFrequency.create(ValueProvider(node))

    /**
     * All four values are read when the provider is built. "unit" is required text, while "day1",
     * "day2" and "interval" are optional ints.
     */
    private class ValueProvider(mNode: SafeJsonNode) : TransferFrequency.FrequencyValueProvider {
        override val unit = mNode.getText("unit")
        override val dayOne = mNode.getOptionalInt("day1")
        override val dayTwo = mNode.getOptionalInt("day2")
        override val interval = mNode.getOptionalInt("interval")
    }
}

/*
 * Writes a TransferFrequency with the same keys the frequency deserializer reads. The frequency's
 * own value provider supplies the unit and the optional day and interval values.
 */
package com.welnemex.android.transfer.legacy.network

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.transfer.legacy.model.TransferFrequency

class TransferFrequencySerializer : JsonNodeSerializer<TransferFrequency>(TransferFrequency::class.java) {
    override fun serialize(frequency: TransferFrequency, jsonGenerator: GripJsonGenerator) {
        val fvp = frequency.asValueProvider()
        jsonGenerator.writeStringField("unit", fvp.unit)
        addOptionalValue(jsonGenerator, "day1", fvp.dayOne)
        addOptionalValue(jsonGenerator, "day2", fvp.dayTwo)
        addOptionalValue(jsonGenerator, "interval", fvp.interval)
    }

    /**
     * A None value writes nothing, so the key is left out of the JSON rather than sent as null.
     * For example, Some(2) for "interval" writes "interval": 2.
     */
    private fun addOptionalValue(jsonGenerator: GripJsonGenerator, key: String, value: Option<Int>) {
        when (value) {
            is None -> Unit
            is Some -> jsonGenerator.writeIntField(key, value.value)
        }
    }
}

/*
 * Writes a ChangeMessageVo as a JSON body with the fields read and originallyReadAt; MessageApi
 * registers it for the updateMessage PUT request.
 */
package com.welnemex.android.message.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

internal class ChangeMessageSerializer :
    JsonNodeSerializer<ChangeMessageVo>(ChangeMessageVo::class.java) {

    override fun serialize(t: ChangeMessageVo, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeOptionalBooleanField("read", t.read)
        jsonGenerator.writeOptionalLongField("originallyReadAt", t.originallyReadAt)
    }
}

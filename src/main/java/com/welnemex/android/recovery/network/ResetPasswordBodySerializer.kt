/*
 * Writes a ResetPasswordBody as two JSON string fields through GripJsonGenerator.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

internal class ResetPasswordBodySerializer : JsonNodeSerializer<ResetPasswordBody>(ResetPasswordBody::class.java) {
    override fun serialize(request: ResetPasswordBody, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("newPassword", request.newPassword)
        // The payload goes under the key nds-data, and a null value is passed to the generator as
        // it is.
        jsonGenerator.writeStringField("nds-data", request.nuDataPayload)
    }
}

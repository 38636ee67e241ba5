/*
 * Turns a UserLookupNetworkRequest into JSON fields in a fixed order: six strings, then a nested
 * device object, then the nullable payload. Only fields are written here; no object start or end
 * is emitted.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

/**
 * Writes a [UserLookupNetworkRequest] field by field; the NuData payload goes out under "nds-data".
 */
internal class UserLookupNetworkRequestSerializer : JsonNodeSerializer<UserLookupNetworkRequest>(UserLookupNetworkRequest::class.java) {

    /**
     * Keys follow the Kotlin property names exactly, except for the last field.
     */
    override fun serialize(request: UserLookupNetworkRequest, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("identifier", request.identifier)
        jsonGenerator.writeStringField("institutionId", request.institutionId)
        jsonGenerator.writeStringField("accountNumber", request.accountNumber)
        jsonGenerator.writeStringField("phone", request.phone)
        jsonGenerator.writeStringField("email", request.email)
        jsonGenerator.writeStringField("deviceId", request.deviceId)
        // deviceInfo is written as a nested JSON object rather than a string field.
        jsonGenerator.writeObjectField("deviceInfo", request.deviceInfo)
        jsonGenerator.writeStringField("nds-data", request.nuDataPayload)
    }
}

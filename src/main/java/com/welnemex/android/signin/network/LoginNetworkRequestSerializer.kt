/*
 * Writes a LoginNetworkRequest as JSON, with the credentials and device id as string fields and
 * deviceInfo handed over as a nested object field.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

class LoginNetworkRequestSerializer :
    JsonNodeSerializer<LoginNetworkRequest>(LoginNetworkRequest::class.java) {
    override fun serialize(request: LoginNetworkRequest, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("institutionId", request.institutionId)
        jsonGenerator.writeStringField("username", request.username)
        jsonGenerator.writeStringField("password", request.password)
        jsonGenerator.writeStringField("deviceId", request.deviceId)
        jsonGenerator.writeObjectField("deviceInfo", request.deviceInfo)
        // The JSON key is nds-data rather than the property name, and because nuDataPayload is
        // nullable the value passed here can be null.
        jsonGenerator.writeStringField("nds-data", request.nuDataPayload)
    }
}

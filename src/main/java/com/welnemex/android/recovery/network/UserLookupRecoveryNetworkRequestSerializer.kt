/*
 * Writes a UserLookupRecoveryNetworkRequest as one flat JSON object of string fields, with
 * deviceInfo nested as an object written by the generator.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

internal class UserLookupRecoveryNetworkRequestSerializer :
    JsonNodeSerializer<UserLookupRecoveryNetworkRequest>(UserLookupRecoveryNetworkRequest::class.java) {

    override fun serialize(
        request: UserLookupRecoveryNetworkRequest,
        jsonGenerator: GripJsonGenerator
    ) {
        jsonGenerator.writeStringField("identifier", request.identifier)
        jsonGenerator.writeStringField("institutionId", request.institutionId)
        jsonGenerator.writeStringField("accountNumber", request.accountNumber)
        jsonGenerator.writeStringField("deviceId", request.deviceId)
        jsonGenerator.writeObjectField("deviceInfo", request.deviceInfo)
        // nuDataPayload goes out under the key "nds-data", not under its property name, so this
        // key must match what the server reads.
        jsonGenerator.writeStringField("nds-data", request.nuDataPayload)
    }
}

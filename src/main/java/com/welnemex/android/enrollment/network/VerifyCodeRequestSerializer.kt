/*
 * Turns a VerifyCodeRequest into JSON, writing its code under "code" and its nullable payload
 * under "nds-data".
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

class VerifyCodeRequestSerializer :
    JsonNodeSerializer<VerifyCodeRequest>(VerifyCodeRequest::class.java) {

    override fun serialize(request: VerifyCodeRequest, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("code", request.code)
        // The JSON key differs from the property name, so the key must be changed here, not in the
        // data class.
        jsonGenerator.writeStringField("nds-data", request.nuDataPayload)
    }
}

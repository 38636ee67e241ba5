/*
 * Writes EnrollmentCredentials as one JSON object with three string fields: username, password and
 * nds-data. The model's property names are not used as keys; each field is written explicitly, so
 * any renamed key must be changed here.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

internal class EnrollmentCredentialsSerializer : JsonNodeSerializer<EnrollmentCredentials>(EnrollmentCredentials::class.java) {

    override fun serialize(
        request: EnrollmentCredentials,
        jsonGenerator: GripJsonGenerator
    ) {
        jsonGenerator.writeStringField("username", request.username)
        jsonGenerator.writeStringField("password", request.password)
        // The payload goes out under the key nds-data, not nuDataPayload.
        jsonGenerator.writeStringField("nds-data", request.nuDataPayload)
    }

}

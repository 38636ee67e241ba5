/*
 * Turns a JSON bad-request body from credential validation into a CredentialsValidationBadRequest,
 * choosing the subtype from the body's type text.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

public class CredentialsValidationBadRequestDeserializer : JsonNodeDeserializer<CredentialsValidationBadRequest>(
    CredentialsValidationBadRequest::class.java,
) {

    override fun deserialize(node: SafeJsonNode): CredentialsValidationBadRequest {
        // Only "InvalidCreds" reads the username and password results; any other type value maps
        // to NotRecognizedByClient rather than failing.
        return when (node.getText("type")) {
            "InvalidCreds" -> CredentialsValidationBadRequest.ViolatedRules(
                username = node.getElement("username", EnrollmentCredentialsValidation::class.java),
                password = node.getElement("password", EnrollmentCredentialsValidation::class.java),
            )

            else -> CredentialsValidationBadRequest.NotRecognizedByClient
        }
    }
}

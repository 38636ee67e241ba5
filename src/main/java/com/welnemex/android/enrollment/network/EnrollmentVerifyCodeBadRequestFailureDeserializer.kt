/*
 * Turns a verify-code bad-request JSON body into a failure case by reading its type field.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class EnrollmentVerifyCodeBadRequestFailureDeserializer : JsonNodeDeserializer<EnrollmentVerifyCodeBadRequestFailure>(EnrollmentVerifyCodeBadRequestFailure::class.java) {
    override fun deserialize(node: SafeJsonNode): EnrollmentVerifyCodeBadRequestFailure =
        if (node.getNullableText("type") == "incorrectCode") {
            EnrollmentVerifyCodeBadRequestFailure.InvalidCode
        } else {
            EnrollmentVerifyCodeBadRequestFailure.NotRecognizedByClient
        }
}

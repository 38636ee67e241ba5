/*
 * Turns a service-unavailable error JSON node into a ServiceUnavailableError by reading its type
 * field; the class token passed to the base deserializer names the produced type.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.user.usecase.ServiceUnavailableError

internal class ServiceUnavailableErrorDeserializer :
    JsonNodeDeserializer<ServiceUnavailableError>(
        ServiceUnavailableError::class.java,
    ) {
    /**
     * Only the exact text "memoMode" maps to InMemoMode, and any other result of getText falls
     * back to NotRecognizedByClient.
     */
    override fun deserialize(node: SafeJsonNode): ServiceUnavailableError =
        when (node.getText("type")) {
            "memoMode" -> ServiceUnavailableError.InMemoMode
            else -> ServiceUnavailableError.NotRecognizedByClient
        }
}

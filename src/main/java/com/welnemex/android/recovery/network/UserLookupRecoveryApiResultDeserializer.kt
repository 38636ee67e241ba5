/*
 * Reads a recovery lookup response node and picks a UserLookupRecoveryApiResult case from its
 * "type" text. Only the magic-link case reads further, taking the masked email and sms values from
 * the "channels" list.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class UserLookupRecoveryApiResultDeserializer :
    JsonNodeDeserializer<UserLookupRecoveryApiResult>(UserLookupRecoveryApiResult::class.java) {

    override fun deserialize(node: SafeJsonNode): UserLookupRecoveryApiResult {
        // A missing "type" gives null, which matches no branch. Null and any unknown value both
        // end in NotRecognizedByClient.
        return when (node.getNullableText("type")) {
            "enrolledFor2fa" -> UserLookupRecoveryApiResult.MustVerifyOOB
            "notEnrolledFor2fa" -> UserLookupRecoveryApiResult.MustEnrollIn2FA
            "selectMagicLinkDeliveryChannel" -> {
                val channels: List<NetworkMagicLinkDeliveryChannel> =
                    node.getElementList("channels", NetworkMagicLinkDeliveryChannel::class.java)
                // Only the first channel of each type counts. For example, two "email" entries
                // keep the first one's maskedValue, and channels of other types are ignored.
                val maskedEmail: String? = channels.firstOrNull { it.type == "email" }?.maskedValue
                val maskedPhoneNumber: String? = channels.firstOrNull { it.type == "sms" }?.maskedValue
                // If neither channel is found, including when the list is empty, there is nothing
                // to offer, so the result is NotRecognizedByClient rather than an empty selection.
                if (maskedEmail == null && maskedPhoneNumber == null) {
                    UserLookupRecoveryApiResult.NotRecognizedByClient
                } else {
                    UserLookupRecoveryApiResult.SelectMagicLinkDeliveryChannel(
                        maskedEmail = maskedEmail,
                        maskedPhoneNumber = maskedPhoneNumber
                    )
                }
            }
            else -> UserLookupRecoveryApiResult.NotRecognizedByClient
        }
    }
}

/*
 * Turns a forbidden response from two-factor code verification into one
 * UserRecoveryTwoFactorCodeVerificationForbiddenFailure case, based on its "type" text.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class UserRecoveryTwoFactorCodeVerificationForbiddenFailureDeserializer :
    JsonNodeDeserializer<UserRecoveryTwoFactorCodeVerificationForbiddenFailure>(
        UserRecoveryTwoFactorCodeVerificationForbiddenFailure::class.java
    ) {

    override fun deserialize(node: SafeJsonNode): UserRecoveryTwoFactorCodeVerificationForbiddenFailure {
        // Matching is exact and case-sensitive. "locked" in lower case, a missing type or any
        // other value falls through to NotRecognizedByClient.
        return when (node.getNullableText("type")) {
            "Locked" -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.Locked
            "Dormant" -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.Dormant
            "UnrecoverableAccount" -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.UnrecoverableAccount
            else -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.NotRecognizedByClient
        }
    }
}

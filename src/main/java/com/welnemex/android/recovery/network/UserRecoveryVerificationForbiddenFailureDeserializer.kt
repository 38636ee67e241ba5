/*
 * Turns a JSON error node into a UserRecoveryVerificationForbiddenFailure by matching its "type"
 * text against three known names.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class UserRecoveryVerificationForbiddenFailureDeserializer :
    JsonNodeDeserializer<UserRecoveryVerificationForbiddenFailure>(UserRecoveryVerificationForbiddenFailure::class.java) {
    override fun deserialize(node: SafeJsonNode): UserRecoveryVerificationForbiddenFailure =
        when (node.getNullableText("type")) {
            "UserHasNoMobilePhoneOrEmail" -> UserRecoveryVerificationForbiddenFailure.UserHasNoMobilePhoneOrEmail
            "CashManagementUserNotEnrolledIn2FA" -> UserRecoveryVerificationForbiddenFailure.CashManagementUserNotEnrolledIn2FA
            "PhoneNumberDoesNotMatchCore" -> UserRecoveryVerificationForbiddenFailure.PhoneNumberDoesNotMatchCore
            else -> UserRecoveryVerificationForbiddenFailure.NotRecognizedByClient
        }
}

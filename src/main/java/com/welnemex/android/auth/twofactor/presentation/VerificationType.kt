/*
 * Maps each verification channel to the matching send and verify method of the two-factor model;
 * both mappings are exhaustive.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod

enum class VerificationType {
    PHONE,
    EMAIL,
    AUTHY,
    ;

    fun toSendAuthMethod(): SendAuthMethod =
        when (this) {
            // Phone maps to OTP rather than to a same-named constant, here and in the verify
            // mapping.
            PHONE -> SendAuthMethod.OTP
            EMAIL -> SendAuthMethod.EMAIL
            AUTHY -> SendAuthMethod.AUTHY
        }

    fun toVerifyAuthMethod(): VerifyAuthMethod =
        when (this) {
            PHONE -> VerifyAuthMethod.OTP
            EMAIL -> VerifyAuthMethod.EMAIL
            AUTHY -> VerifyAuthMethod.AUTHY
        }
}

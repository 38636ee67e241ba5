/*
 * Models the three ways a two-factor flow can start: enrollment is needed, a verification method
 * must be chosen, or a code has already been sent.
 */
package com.welnemex.android.auth.twofactor

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

sealed class TwoFactorStartingState {
    object EnrollmentNeeded : TwoFactorStartingState()
    object VerificationMethodSelection : TwoFactorStartingState()
    /**
     * Only entryPoint is required, so consumers must handle each other detail being null.
     */
    data class VerificationCodeSent(
        val enrollmentId: String?,
        val authMethod: AuthMethod?,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?,
        val entryPoint: TwoFactorEntryPoint,
        val authenticationCode: String?
    ) : TwoFactorStartingState()
}

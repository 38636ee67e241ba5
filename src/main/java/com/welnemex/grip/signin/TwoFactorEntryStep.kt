/*
 * Models two-factor steps as a sealed hierarchy: the login, recovery and new-user-enrollment flows
 * each get an enrollment object, a verify-code data class and a selection-screen object, letting a
 * `when` over a step be exhaustive.
 */
package com.welnemex.grip.signin

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

/** Steps of the two-factor flow during login, recovery and new user enrollment. */
sealed class TwoFactorEntryStep {
    object LoginUserTwoFactorEnrollment : TwoFactorEntryStep()

    /**
     * All fields are nullable, so callers must handle any of them being absent; as a data class,
     * instances with equal field values are equal.
     */
    data class LoginVerifyCode(
        val enrollmentId: String?,
        val authMethod: AuthMethod?,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?
    ) : TwoFactorEntryStep()

    object LoginTwoFactorSelectionScreen : TwoFactorEntryStep()

    object RecoveryUserTwoFactorEnrollment : TwoFactorEntryStep()

    data class RecoveryVerifyCode(
        val enrollmentId: String?,
        val authMethod: AuthMethod?,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?
    ) : TwoFactorEntryStep()

    object RecoveryTwoFactorSelectionScreen : TwoFactorEntryStep()

    object NewUserEnrollmentTwoFactorEnrollment : TwoFactorEntryStep()

    /**
     * Carries the same six fields as the other verify-code steps but is a separate type, so the
     * step alone tells which flow it belongs to.
     */
    data class NewUserEnrollmentVerifyCode(
        val enrollmentId: String?,
        val authMethod: AuthMethod?,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?
    ) : TwoFactorEntryStep()

    object NewUserEnrollmentTwoFactorSelectionScreen : TwoFactorEntryStep()

}

/*
 * Models each kind of enrolled second factor as a subtype of one sealed class. toAuthMethod maps
 * every subtype to one AuthMethod value, and toDescriptionString turns that value into a short
 * label. Both `when` expressions have no else branch, so a new subtype or AuthMethod value won't
 * compile until these mappings cover it.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class TwoFactorEnrolledMethod {

    /**
     * Unlike the email, phone and external-authenticator enrollments, this one has no
     * EnrollmentId; validDeliveryMethods is empty when not supplied.
     */
    data class TwoFactorAuthyEnrollment(
        val createdOn: String?,
        val email: String?,
        val countryCode: String?,
        val confirmed: Boolean?,
        val phone: String?,
        val validDeliveryMethods: List<String> = emptyList()
    ) : TwoFactorEnrolledMethod()

    /**
     * Both the credentials list and each element in it may be null.
     */
    data class TwoFactorAuthSymantecEnrollment(
        val createdOn: String?,
        val confirmed: Boolean?,
        val credentials: List<SymantecCredential?>?
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorAuthEmailEnrollment(
        val id: EnrollmentId,
        val createdOn: String?,
        val email: String?,
        val confirmed: Boolean?
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorAuthPhoneEnrollment(
        val id: EnrollmentId,
        val registered: Boolean?,
        val createdOn: String?,
        val email: String?,
        val confirmed: Boolean?,
        val userId: String?,
        val institutionId: String?,
        val devices: List<String>?,
        val countryCode: String?,
        val phoneNumber: String?
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorExternalAuthenticatorEnrollment(
        val id: EnrollmentId,
        val createdOn: String?,
        val confirmed: Boolean?,
        val nickname: String?,
    ) : TwoFactorEnrolledMethod()

    /**
     * Each subtype maps to exactly one value; for example, a phone enrollment yields WELNEMEX_OTP,
     * not a phone-named value.
     */
    fun toAuthMethod(): AuthMethod {
        return when (this) {
            is TwoFactorAuthEmailEnrollment -> AuthMethod.EMAIL
            is TwoFactorAuthyEnrollment -> AuthMethod.AUTHY
            is TwoFactorAuthPhoneEnrollment -> AuthMethod.WELNEMEX_OTP
            is TwoFactorExternalAuthenticatorEnrollment -> AuthMethod.TOTP
            is TwoFactorAuthSymantecEnrollment -> AuthMethod.SYMANTEC_VIP
        }
    }

    fun toDescriptionString(): String {
        return when (toAuthMethod()) {
            AuthMethod.WELNEMEX_OTP -> "phone"
            AuthMethod.EMAIL -> "email"
            AuthMethod.AUTHY -> "Authy"
            AuthMethod.TOTP -> "external"
            AuthMethod.SYMANTEC_VIP -> "Symantec VIP"
            // toAuthMethod never returns this value, so this branch only keeps the `when`
            // exhaustive.
            AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> "not recognized"
        }
    }
}

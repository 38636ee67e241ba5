/*
 * Outcomes of a recovery user lookup. They cover the next step the user must take, such as
 * verifying, enrolling or choosing a delivery channel, and the ways the lookup can stop.
 */
package com.welnemex.android.recovery.usecase

sealed class UserLookupRecoveryResult {
    object MustVerifyOOB : UserLookupRecoveryResult()

    object UserNotEnrolled : UserLookupRecoveryResult()

    object MultipleProfilesFound : UserLookupRecoveryResult()

    object MustEnrollIn2FA : UserLookupRecoveryResult()

    /**
     * Each masked contact is nullable, so either one may be null when the user picks where the
     * magic link goes.
     */
    data class SelectMagicLinkDeliveryChannel(val maskedEmail: String?, val maskedPhoneNumber: String?) : UserLookupRecoveryResult()

    object CashManagementUserNotEnrolledIn2FA : UserLookupRecoveryResult()

    object UserHasNoMobilePhoneOrEmail : UserLookupRecoveryResult()

    object TooManyAttempts : UserLookupRecoveryResult()

    data class AuthyError(val messages: List<String>) : UserLookupRecoveryResult()

    object MemoMode : UserLookupRecoveryResult()

    object Failure : UserLookupRecoveryResult()
}

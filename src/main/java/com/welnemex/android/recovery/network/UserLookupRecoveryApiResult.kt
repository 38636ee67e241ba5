package com.welnemex.android.recovery.network

/**
 * Outcome of a recovery user lookup. A type the deserializer does not know, and a channel choice
 * with neither email nor sms, both become NotRecognizedByClient.
 */
sealed class UserLookupRecoveryApiResult {

    /**
     * The user is enrolled in 2FA and must verify out of band.
     */
    object MustVerifyOOB : UserLookupRecoveryApiResult()

    /**
     * The user is not enrolled in 2FA and must enroll in 2FA before continuing.
     */
    object MustEnrollIn2FA : UserLookupRecoveryApiResult()

    /**
     * The user must choose a channel via which to receive a magic link.
     *
     * @property maskedEmail The masked email, if applicable.
     * @property maskedPhoneNumber The masked phone number, if applicable.
     */
    data class SelectMagicLinkDeliveryChannel(
        val maskedEmail : String?,
        val maskedPhoneNumber : String?
    ) : UserLookupRecoveryApiResult()

    /**
     * The specified user is not recognized by this client.
     */
    object NotRecognizedByClient : UserLookupRecoveryApiResult()
}

package com.welnemex.android.recovery.network

/**
 * Reasons a 2FA code verification during recovery was refused.
 */
sealed class UserRecoveryTwoFactorCodeVerificationForbiddenFailure {

    /**
     * The 2fa status of the user is locked.
     */
    object Locked : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()

    /**
     * The user's account is dormant.
     */
    object Dormant : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()

    /**
     * The user's account is otherwise unrecoverable and cannot resume recovery.
     */
    object UnrecoverableAccount : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()

    /**
     * Fallback for a missing type or any type the deserializer does not match.
     */
    object NotRecognizedByClient : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()
}

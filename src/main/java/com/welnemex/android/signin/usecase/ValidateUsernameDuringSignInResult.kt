package com.welnemex.android.signin.usecase

/**
 * Each case stands for one HTTP status of the validation call. Any other status, or an unusable
 * 400 body, becomes GenericError.
 */
sealed class ValidateUsernameDuringSignInResult {

    /**
     * Username is valid. 204 Response Code
     */
    object Success : ValidateUsernameDuringSignInResult()

    /**
     * Failed to complete validation call. This may or may not be a network issue.
     */
    object GenericError : ValidateUsernameDuringSignInResult()

    /**
     * Username violates rules. 400 Response
     */
    data class UsernameInvalid(val violatedRules: List<String>) : ValidateUsernameDuringSignInResult()

    /**
     * Username can not be validated at this time. 501 Response
     */
    object ValidationFailed : ValidateUsernameDuringSignInResult()
}

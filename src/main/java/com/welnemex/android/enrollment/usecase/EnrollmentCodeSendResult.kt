package com.welnemex.android.enrollment.usecase

/**
 * Result of calling the Enrollment code Send API
 */
sealed class EnrollmentCodeSendResult {

    /**
     * Call was successful.
     */
    object Success : EnrollmentCodeSendResult()

    /**
     * Call was not successful.
     */
    object Failure : EnrollmentCodeSendResult()

    /**
     * Call was not successful. The user has done too many
     * requests in a short time frame.
     */
    object TooManyRequests : EnrollmentCodeSendResult()

    /**
     * Call was not successful and returned Authy error messages.
     */
    data class AuthyError(val messages: List<String>) : EnrollmentCodeSendResult()

    /**
     * Call was unauthorized.
     */
    object Unauthorized : EnrollmentCodeSendResult()
}

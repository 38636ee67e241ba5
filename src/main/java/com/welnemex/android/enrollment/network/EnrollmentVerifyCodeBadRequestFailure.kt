package com.welnemex.android.enrollment.network

/**
 * Represents the types of BadRequest errors that could be returned when verifying a code.
 */
sealed class EnrollmentVerifyCodeBadRequestFailure {
    /**
     * The code used did not match the code expected by the server.
     */
    object InvalidCode: EnrollmentVerifyCodeBadRequestFailure()

    /**
     * The server returned an error type that the client does not recognize.
     */
    object NotRecognizedByClient: EnrollmentVerifyCodeBadRequestFailure()
}

package com.welnemex.android.enrollment.network

public sealed class CredentialsValidationBadRequest {
    /**
     * Built from an "InvalidCreds" 400 body, with separate results for username and password.
     */
    public data class ViolatedRules(
        val username: EnrollmentCredentialsValidation,
        val password: EnrollmentCredentialsValidation,
    ) : CredentialsValidationBadRequest()

    /**
     * This is the state you get when a new version of the API has introduced a new 400 response, and you have not yet
     * updated your client to handle that new response.
     */
    public object NotRecognizedByClient : CredentialsValidationBadRequest()
}

package com.welnemex.android.enrollment.network

/**
 * These are the rules for the username and password used during enrollment.
 */
data class GetEnrollmentCredentialsRulesApiResult(
    val username: List<String>,
    val password: List<String>
)

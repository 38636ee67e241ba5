package com.welnemex.android.enrollment.usecase

/**
 * Result of fetching custom credentials rules.
 */
sealed class CredentialsRulesResult {

    /**
     * Call was successful and credentials rules were found.
     */
    data class Success(val username: List<String>, val password: List<String>) : CredentialsRulesResult()

    /**
     * Call was not successful.
     */
    object Failure : CredentialsRulesResult()

    /**
     * Call was unauthorized.
     */
    object Unauthorized : CredentialsRulesResult()
}

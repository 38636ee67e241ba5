/*
 * Outcome of fetching username rules: either the rule strings or a generic error.
 */
package com.welnemex.android.signin.usecase

sealed class GetUsernameRulesDuringSignInResult {
    data class Success(val rules: List<String>) : GetUsernameRulesDuringSignInResult()
    object GenericError : GetUsernameRulesDuringSignInResult()
}

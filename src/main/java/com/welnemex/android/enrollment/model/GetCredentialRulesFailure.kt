/*
 * Two failure outcomes for fetching credential rules, neither carrying data: a generic error and
 * unauthorized.
 */
package com.welnemex.android.enrollment.model

sealed class GetCredentialRulesFailure {
    object GenericError : GetCredentialRulesFailure()

    object Unauthorized : GetCredentialRulesFailure()
}

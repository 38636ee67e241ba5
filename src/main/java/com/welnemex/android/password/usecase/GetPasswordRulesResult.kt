/*
 * Outcomes of fetching password rules: the rule strings, unauthorized, or a generic error.
 */
package com.welnemex.android.password.usecase

sealed class GetPasswordRulesResult {
  data class Success(val rules: List<String>) : GetPasswordRulesResult()
  object Unauthorized : GetPasswordRulesResult()
  object Error : GetPasswordRulesResult()
}

/*
 * Wraps the list of username rule strings in one value.
 */
package com.welnemex.android.user.usecase

data class GetUsernameRulesSuccess(
  val rules: List<String>
)

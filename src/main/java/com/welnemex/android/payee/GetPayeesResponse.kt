/*
 * Models the four outcomes of a payee fetch as sealed subtypes, so a `when` over them can be
 * exhaustive.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.model.Payee

sealed class GetPayeesResponse {
  data class Success(val payees: List<Payee>) : GetPayeesResponse()
  /**
   * Each failure case carries only a reason string and no payees.
   */
  data class Unauthorized(val failureReason: String) : GetPayeesResponse()
  data class ForbiddenNoAbility(val failureReason: String) : GetPayeesResponse()
  data class GenericFailure(val failureReason: String) : GetPayeesResponse()
}

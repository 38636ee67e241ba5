/*
 * Models three outcomes of a configuration fetch: success carrying enrollment flags, unknown user,
 * or a generic error.
 */
package com.welnemex.android.payment.network

sealed class GetBillPayConfigurationResult {
  data class Success(val enrolled: Boolean, val ssoRequiredPostEnrollment: Boolean) :
    GetBillPayConfigurationResult()

  object UserNotFound : GetBillPayConfigurationResult()

  object Error : GetBillPayConfigurationResult()
}

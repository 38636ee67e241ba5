/*
 * Actions for the high-risk screen: finish successfully, check one request's authorization, or
 * submit credentials tied to a request id.
 */
package com.welnemex.android.highrisk.ui.legacy

import java.util.UUID

sealed class HighRiskViewAction {
  object FinishHighRiskAuthorizationSuccessfully : HighRiskViewAction()
  data class CheckAuthorization(val requestId: UUID) : HighRiskViewAction()
  data class SubmitPasswordVerification(
      val requestId: UUID,
      val username: String,
      val password: String
  ) : HighRiskViewAction()
}

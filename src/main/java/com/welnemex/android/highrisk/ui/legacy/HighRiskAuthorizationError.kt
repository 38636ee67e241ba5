/*
 * The two error kinds: rejected credentials, or any other failure.
 */
package com.welnemex.android.highrisk.ui.legacy

sealed class HighRiskAuthorizationError {
  object BadCredentials : HighRiskAuthorizationError()
  object Generic : HighRiskAuthorizationError()
}

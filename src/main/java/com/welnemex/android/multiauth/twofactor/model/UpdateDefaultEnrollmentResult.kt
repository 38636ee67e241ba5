/*
 * Lists the four outcomes a default-enrollment update can report to callers.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class UpdateDefaultEnrollmentResult {
  SUCCESS,
  GENERIC_FAILURE,
  NEEDS_HIGH_RISK_AUTH,
  UNAUTHORIZED_USER
}

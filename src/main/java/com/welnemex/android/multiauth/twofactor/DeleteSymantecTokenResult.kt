/*
 * Lists the outcomes that deleting a Symantec credential can report.
 */
package com.welnemex.android.multiauth.twofactor

enum class DeleteSymantecTokenResult {
  SUCCESS,
  NEEDS_HIGH_RISK,
  USER_NOT_ENROLLED,
  DOS_ERROR,
  GENERIC_FAILURE,
  UNAUTHORIZED_USER,
}

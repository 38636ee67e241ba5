/*
 * Names the kinds of lookup error dialog stored in SignInUserLookupModelState.dialogType.
 */
package com.welnemex.grip.user.enrollment

enum class UserLookupDialogType {
  DEFAULT,
  CONTACT_US,
  ALREADY_ENROLLED,
  ALREADY_ENROLLED_WITH_RECOVERY;
}

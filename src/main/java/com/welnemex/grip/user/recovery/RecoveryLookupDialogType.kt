/*
 * Marks which dialog button, if any, leads to enrollment or calling.
 */
package com.welnemex.grip.user.recovery

enum class RecoveryLookupDialogType {
    NEGATIVE_SHOW_ENROLLMENT,
    NEGATIVE_CALL_INSTITUTION,
    POSITIVE_CALL_INSTITUTION,
    JUST_DISMISS
}

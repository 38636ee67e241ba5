/*
 * Outcomes of a permission check, including showing a rationale before requesting.
 */
package com.welnemex.grip.util.permission

enum class CheckPermissionResult {
    GRANTED,
    NOT_GRANTED,
    SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING
}

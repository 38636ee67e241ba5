/*
 * Outcome of an enrollment status lookup; Success holds the enrolled flag, and both error cases
 * hold nothing.
 */
package com.welnemex.zelle.core.enrollment.model.result

sealed class GetEnrollmentStatusResult {
    data class Success(val enrolled: Boolean) : GetEnrollmentStatusResult()
    object Error : GetEnrollmentStatusResult()
    object HandledError : GetEnrollmentStatusResult()
}

/*
 * Holds one Boolean enrollment flag that callers can read, overwrite or clear.
 */
package com.welnemex.zelle.core.enrollment.persistence

interface EnrollmentStatusStorage {
    val enrollmentStatus: Boolean
    fun clearEnrollmentStatus()
    fun storeEnrollmentStatus(status: Boolean)
}

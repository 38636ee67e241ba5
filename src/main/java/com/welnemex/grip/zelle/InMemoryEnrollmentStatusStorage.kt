/*
 * Keeps the enrollment status in a plain field, so it lasts only as long as this instance and
 * starts out false.
 */
package com.welnemex.grip.zelle

import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

class InMemoryEnrollmentStatusStorage : EnrollmentStatusStorage {

    /**
     * It is public and writable, so callers can set it directly without calling
     * storeEnrollmentStatus.
     */
    var isEnrolled: Boolean = false

    override val enrollmentStatus: Boolean
        get() = isEnrolled

    override fun storeEnrollmentStatus(status: Boolean) {
        isEnrolled = status
    }

    override fun clearEnrollmentStatus() {
        isEnrolled = false
    }
}

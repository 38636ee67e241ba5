/*
 * Suspending use case that takes no input and only clears the enrollment status held in
 * EnrollmentStatusStorage.
 */
package com.welnemex.zelle.core.enrollment.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

class ClearCachedEnrollmentStatusUseCase(
    private val enrollmentStatusStorage: EnrollmentStatusStorage
) : SuspendUseCase<Unit, Unit> {

    override suspend fun run(params: Unit) {
        enrollmentStatusStorage.clearEnrollmentStatus()
    }

}

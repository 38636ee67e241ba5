/*
 * Suspending use case that takes no input and only returns the Boolean enrollment status read from
 * EnrollmentStatusStorage.
 */
package com.welnemex.zelle.core.enrollment.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

class GetCachedEnrollmentStatusUseCase(
    private val enrollmentStatusStorage: EnrollmentStatusStorage
) : SuspendUseCase<Unit, Boolean> {

    override suspend fun run(params: Unit): Boolean =
        enrollmentStatusStorage.enrollmentStatus

}

/*
 * Looks up the stored user id, asks ZelleEnrollmentService for that user's enrollment status and
 * caches the enrolled flag in EnrollmentStatusStorage. The service result is returned unchanged
 * whatever its type.
 */
package com.welnemex.zelle.core.enrollment.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.enrollment.model.result.GetEnrollmentStatusResult
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

class GetEnrollmentStatusUseCase(
    private val service: ZelleEnrollmentService,
    private val userIdStorage: UserIdStorage,
    private val enrollmentStatusStorage: EnrollmentStatusStorage
) : SuspendUseCase<Unit, GetEnrollmentStatusResult> {

    override suspend fun run(params: Unit): GetEnrollmentStatusResult {
        val id = userIdStorage.getUserId()
        return service.getEnrollmentStatus(id).also { result ->
            if (result is GetEnrollmentStatusResult.Success) {
                enrollmentStatusStorage.storeEnrollmentStatus(result.enrolled)
            }
        }
    }

}

/*
 * Records the user's acceptance of a disclosure through the enrollment service and returns the
 * result the service reports.
 */
package com.welnemex.zelle.core.common.domain

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.enrollment.model.DisclosureId
import com.welnemex.zelle.core.enrollment.model.result.AcceptDisclosureResult
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService

class AcceptDisclosure(
    private val storage: UserIdStorage,
    private val service: ZelleEnrollmentService
) : SuspendUseCase<DisclosureId, AcceptDisclosureResult> {
    /**
     * The user id is read from storage on each call rather than cached when the use case is built.
     */
    override suspend fun run(params: DisclosureId): AcceptDisclosureResult =
        service.acceptDisclosure(storage.getUserId(), params.id)
}

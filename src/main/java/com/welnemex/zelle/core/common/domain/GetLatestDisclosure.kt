/*
 * Fetches the disclosure for the stored user from the enrollment service. It takes no real input,
 * so callers can use the parameterless run extension.
 */
package com.welnemex.zelle.core.common.domain

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.enrollment.model.result.GetDisclosureResult
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService

class GetLatestDisclosure(
    private val storage: UserIdStorage,
    private val service: ZelleEnrollmentService
) : SuspendUseCase<Unit, GetDisclosureResult> {
    override suspend fun run(params: Unit): GetDisclosureResult =
        service.getDisclosure(storage.getUserId())
}

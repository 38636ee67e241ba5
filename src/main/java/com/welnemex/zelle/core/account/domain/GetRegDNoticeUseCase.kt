/*
 * Fetches the RegD notice for the stored user id from the enrollment service and returns the
 * service's GetRegDNoticeResult unchanged, with no mapping or error handling here.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService

class GetRegDNoticeUseCase(
    private val userIdStorage: UserIdStorage,
    private val service: ZelleEnrollmentService
) : SuspendUseCase<Unit, GetRegDNoticeResult> {
    override suspend fun run(params: Unit): GetRegDNoticeResult {
        val userId = userIdStorage.getUserId()
        return service.getRegDNotice(userId)
    }
}

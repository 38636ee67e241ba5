/*
 * Checks high-risk authorization for the stored user: run ignores its Unit params, hands the
 * stored user id to the service and returns the service's result unchanged.
 */
package com.welnemex.zelle.core.highrisk.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.highrisk.network.HighRiskCheckResult
import com.welnemex.zelle.core.highrisk.network.HighRiskService

class CheckHighRiskUseCase(
    private val highRiskService: HighRiskService,
    private val userIdStorage: UserIdStorage
) : SuspendUseCase<Unit, HighRiskCheckResult> {
    override suspend fun run(params: Unit): HighRiskCheckResult {
        // The user id is read on each run rather than at construction, so the id stored most
        // recently is used.
        return highRiskService.checkHighRiskAuthorization(userIdStorage.getUserId())
    }
}

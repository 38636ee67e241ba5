/*
 * Submits a username and password for high-risk authorization of the stored user: run reads the
 * user id, wraps the Params credentials in a network request body and returns the service's result
 * as is.
 */
package com.welnemex.zelle.core.highrisk.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.highrisk.network.Credentials
import com.welnemex.zelle.core.highrisk.network.HighRiskRequestResult
import com.welnemex.zelle.core.highrisk.network.HighRiskService
import com.welnemex.zelle.core.highrisk.network.NetworkHighRiskAuthorizationRequest

class RequestHighRiskUseCase(
    private val highRiskService: HighRiskService,
    private val userIdStorage: UserIdStorage
) : SuspendUseCase<RequestHighRiskUseCase.Params, HighRiskRequestResult> {
    override suspend fun run(params: Params): HighRiskRequestResult {
        return highRiskService.requestHighRiskAuthorization(
            userIdStorage.getUserId(),
            NetworkHighRiskAuthorizationRequest(
                Credentials(params.username, params.password)
            )
        )
    }

    /**
     * Credentials given for each call; run copies both fields into Credentials unchanged.
     */
    data class Params(val username: String, val password: String)
}

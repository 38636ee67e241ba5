/*
 * Declares the two high-risk operations, checking for a challenge and submitting credentials. Both
 * return Singles that emit sealed result types. A companion factory builds the Base implementation
 * from the API, the token store, the clock, the bus, the task manager and the error handler.
 */
package com.welnemex.android.highrisk.usecase

import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import io.reactivex.Single

interface HighRiskAuthorizationService {
    fun checkHighRiskAuthorization(): Single<HighRiskCheckResult>

    fun requestHighRiskAuthorization(request: HighRiskAuthorizationRequest): Single<HighRiskRequestResult>

    companion object {
        // Passes each dependency straight through in constructor order. It returns the concrete
        // Base type, so callers can reach its public properties as well as the interface methods.
        fun newInstance(
            api: HighRiskApi,
            userId: () -> UserId,
            tokenLocalDataSource: TokenLocalDataSource,
            timeProvider: DateUtil.CurrentTimeProvider,
            bus: GripBus,
            taskManager: TaskManager,
            errorHandler: DefaultApiErrorHandler
        ): BaseHighRiskAuthorizationService {
            return BaseHighRiskAuthorizationService(
                api,
                userId,
                tokenLocalDataSource,
                timeProvider,
                bus,
                taskManager,
                errorHandler
            )
        }
    }
}

/*
 * Fetches the user's deposit limits from DepositApi as a Single that never emits an error, because
 * every outcome becomes a RemoteDepositLimitResult. The request first passes through the
 * TaskManager transformer. An HTTP 200 response is then parsed into domain limits, while any other
 * code or any thrown error is reported to DefaultApiErrorHandler and mapped to Failure.
 */
package com.welnemex.android.deposit.usecase

import com.welnemex.android.deposit.network.DepositApi
import com.welnemex.android.deposit.network.NetworkRemoteDepositLimit
import com.welnemex.android.deposit.network.mappers.toDomain
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserId
import io.reactivex.Single

class RemoteDepositService(
    val api: DepositApi,
    val errorHandler: DefaultApiErrorHandler,
    val userId: UserId,
    val taskManager: TaskManager
) {

    /**
     * Failures are passed to the error handler and emitted as [RemoteDepositLimitResult.Failure].
     */
    fun getDepositLimits(): Single<RemoteDepositLimitResult> {
        return api.getRdcVelocity(userId.id)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map<RemoteDepositLimitResult> { response: WelnemexResponse ->
                return@map when (response.code) {
                    // Only exactly 200 counts as success, so a 201 or 204 response takes the else
                    // branch. An exception while parsing the body also reaches doOnError and
                    // becomes Failure.
                    200 -> RemoteDepositLimitResult.Success(
                        response
                            .body(NetworkRemoteDepositLimit::class.java)
                            .toDomain()
                    )
                    else -> {
                        // Non-200 responses arrive as normal emissions rather than errors, so they
                        // are reported here, and handleError below never sees them.
                        errorHandler.handleResponse(response)
                        RemoteDepositLimitResult.Failure
                    }

                }
            }
            .doOnError { error -> errorHandler.handleError(error) }
            .onErrorReturn { RemoteDepositLimitResult.Failure }
    }
}

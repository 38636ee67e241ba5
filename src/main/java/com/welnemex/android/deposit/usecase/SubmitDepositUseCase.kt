/*
 * Submits a remote check deposit as a multipart request and, on success, hands the server's task
 * id to the task executor. The input is an Either: Left adds a black-and-white front image to the
 * front and back images, and Right sends only the front and back images. run builds and awaits the
 * request through toRequest. A non-200 code or a body that fails to parse gives
 * some(FailedToSubmitDeposit); otherwise the task is started with the caller's operation id and
 * none() is returned.
 */
package com.welnemex.android.deposit.usecase

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welnemex.android.deposit.network.DepositApi
import com.welnemex.android.deposit.network.DepositSubmissionTaskResult
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Deferred

class SubmitDepositUseCase(
    private val api: DepositApi,
    private val userDao: UserDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val taskExecutor: TaskExecutor,
    dispatchers: DispatcherProvider,
) : SingleUseCase<
    Either<VertifiDepositFields, StandardDepositFields>,
    Option<FailedToSubmitDeposit>
    >(dispatchers) {
    override suspend fun run(params: Either<VertifiDepositFields, StandardDepositFields>): Option<FailedToSubmitDeposit> {
        val depositWelnemexResponse = toRequest(params).await()

        // Only exactly 200 counts as success, so a code such as 201 also goes through the error
        // handler and returns failure.
        if (depositWelnemexResponse.code != 200) {
            defaultApiErrorHandler.handleResponse(depositWelnemexResponse)
            return FailedToSubmitDeposit.some()
        }

        // Either.catch turns an exception thrown while parsing the body into Left, so a malformed
        // body becomes a failure result instead of propagating.
        return when (val depositSubmissionTaskResult = Either.catch { depositWelnemexResponse.body(DepositSubmissionTaskResult::class.java) }) {
            is Either.Left -> FailedToSubmitDeposit.some()
            is Either.Right -> {
                val taskId = depositSubmissionTaskResult.value.taskId
                val operationId = params.getOperationId()
                // The executor receives the server's task id together with the operation id from
                // the input.
                taskExecutor.execute(TaskId(taskId), operationId)
                none()
            }
        }
    }

    /**
     * Both field types declare operationId, so this reads it from whichever side is present.
     */
    private fun Either<VertifiDepositFields, StandardDepositFields>.getOperationId(): UUID = when (this) {
        is Either.Left -> value.operationId
        is Either.Right -> value.operationId
    }

    private fun toRequest(
        params: Either<VertifiDepositFields, StandardDepositFields>,
    ): Deferred<WelnemexResponse> {
        // Read once before branching, so both request kinds use the same current user id.
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()
        return when (params) {
            // Vertifi Deposit
            is Either.Left -> with(params.value) {
                api.createRdcDeposit(
                    userWelnemexId,
                    depositAccountId,
                    RequestUtil.createPlainTextBody(
                        JsonObject().apply {
                            // The amount goes out as its BigDecimal string inside a JSON object;
                            // for example, 12.50 becomes {"amount":"12.50"}, which keeps the
                            // scale.
                            addProperty("amount", amount.toString())
                        }.toString()
                    ),
                    RequestUtil.createJPEGBody(File(frontCheckImagePath)),
                    RequestUtil.createJPEGBody(File(backCheckImagePath)),
                    RequestUtil.createPNGBody(File(blackAndWhiteFrontCheckImagePath)),
                )
            }

            // Standard Deposit
            is Either.Right -> with(params.value) {
                // Same call as the Left branch, minus the black-and-white PNG part.
                api.createRdcDeposit(
                    userWelnemexId,
                    depositAccountId,
                    RequestUtil.createPlainTextBody(
                        JsonObject().apply {
                            addProperty("amount", amount.toString())
                        }.toString()
                    ),
                    RequestUtil.createJPEGBody(File(frontCheckImagePath)),
                    RequestUtil.createJPEGBody(File(backCheckImagePath)),
                )
            }
        }
    }
}

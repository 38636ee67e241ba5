/*
 * Fetches the current user's payments configuration from the API and copies its four settings into
 * local storage. Only a 200 response is parsed. The body is deserialized and mapped to the domain
 * model inside one Either, so a failure in either step returns Failure before anything is stored.
 * Any other status code is first passed to the shared API error handler, then returned as Failure
 * with a reason taken from the response.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payment.model.PaymentsConfiguration
import com.welnemex.android.payment.network.NetworkPaymentsConfiguration
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.failureReason

class SyncPaymentsConfigurationUseCase(
    private val api: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    private val userDao: UserDao
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val response = api.getPaymentsConfiguration(userDao.requireCurrentUserWelnemexId()).await()

        // Only exactly 200 counts as success, so another 2xx code such as 204 also goes to the
        // error handler and returns Failure.
        if (response.code != 200) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure(response.failureReason())
        }

        val parsed: Either<Throwable, PaymentsConfiguration> = Either.catch {
            response.body(NetworkPaymentsConfiguration.serializer())
        }.map { it.toDomain() }

        val networkPaymentsConfiguration = when (parsed) {
            is Either.Right -> parsed.value
            is Either.Left -> return Result.Failure(parsed.value.failureReason())
        }

        // These four writes run only after parsing succeeds, so a malformed response never
        // replaces stored settings.
        paymentsConfigurationLocalDataSource.setDateModel(networkPaymentsConfiguration.dateModel)
        paymentsConfigurationLocalDataSource.setFundModel(networkPaymentsConfiguration.fundModel)
        paymentsConfigurationLocalDataSource.setAddRecurring(networkPaymentsConfiguration.addRecurring)
        paymentsConfigurationLocalDataSource.setManageRecurring(networkPaymentsConfiguration.manageRecurring)

        return Result.Success
    }
}

/*
 * Updates an account's editable settings: it reads the stored account, skips the network call when
 * nothing changed, otherwise sends the new values to the server and, on a 204 reply, writes them
 * to local storage. The sort index comes from the stored account and is passed unchanged to both
 * the request and the local update. Any other reply goes to the error handler and yields Failure,
 * with local data left as it was.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.UpdateAccountRequest
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.math.BigDecimal

class UpdateAccountUseCase(
    val userDao: UserDao,
    val accountLocalDataSource: AccountLocalDataSource,
    val accountApi: AccountApi,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<UpdateAccountUseCase.Params, UpdateAccountUseCase.Result>(dispatchers) {
    data class Params(
        val accountId: AccountId,
        val lowFundsAlertEnabled: Boolean,
        val lowFundsAlertThreshold: BigDecimal,
        val showBalanceAndActivity: Boolean,
        val showInApp: Boolean
    )

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }

    override suspend fun run(params: Params): Result {
        // A missing local account counts as Success, and nothing is sent.
        val account = accountLocalDataSource.getAccount(params.accountId)
            ?: return Result.Success

        // Nothing to send when the stored values already match the requested ones
        if (account.asParams() == params) {
            // Data class equality compares all five fields, and BigDecimal equality counts scale,
            // so a stored 10.0 and a requested 10.00 differ and still trigger a request.
            return Result.Success
        }

        val sortIndex = account.sortIndex.orNull()

        val response =
            accountApi.updateAccount(
                userDao.requireCurrentUserWelnemexId(),
                params.accountId.id,
                params.asRequest(sortIndex)
            ).await()

        // Only 204 counts as success; even a 200 reply is handed to the error handler and returns
        // Failure.
        when (response.code) {
            204 -> Unit
            else -> {
                errorHandler.handleResponse(response)
                return Result.Failure
            }
        }

        // Reached only after a 204, so local storage changes only once the server has accepted the
        // values.
        accountLocalDataSource.updateEditableFields(
            accountId = params.accountId,
            lowFundsAlertEnabled = params.lowFundsAlertEnabled,
            lowFundsAlertThreshold = params.lowFundsAlertThreshold,
            showBalanceAndActivity = params.showBalanceAndActivity,
            showInApp = params.showInApp,
            sortIndex = sortIndex
        )

        return Result.Success
    }

    /**
     * Maps the stored account into Params so run can compare it against the requested values.
     */
    private fun Account.asParams(): Params {
        return Params(
            accountId = id,
            lowFundsAlertEnabled = lowFundsAlertEnabled,
            lowFundsAlertThreshold = lowFundsAlertThreshold,
            showBalanceAndActivity = showBalanceAndActivity,
            showInApp = showInApp
        )
    }

    private fun Params.asRequest(
        sortIndex: Int?
    ): UpdateAccountRequest {
        // The API takes the inverse flag: showInApp = true sends hidden = false.
        return UpdateAccountRequest(
            accountId = accountId,
            lowFundsAlertEnabled = lowFundsAlertEnabled,
            lowFundsAlertThreshold = lowFundsAlertThreshold,
            contributesToAggregateTotals = showBalanceAndActivity,
            hidden = !showInApp,
            sortIndex = sortIndex
        )
    }
}

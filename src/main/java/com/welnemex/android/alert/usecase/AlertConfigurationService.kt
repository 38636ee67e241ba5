/*
 * Wraps the account-alert calls of AlertApi (list, list with available types, create, update,
 * delete) so each returns a Single of a result type instead of a raw response. Every public method
 * runs the same chain: resolve the current user id from UserDao, call the API with that id and the
 * account id, compose the call with a TaskManagerTransformer built on the shared taskManager, then
 * map the status code to Success or Error. Unexpected codes go to errorHandler.handleResponse.
 * Thrown errors anywhere in the chain go to errorHandler.handleError and become Error through
 * onErrorReturn, so subscribers see a result value rather than an onError signal.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AlertTypeId
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.network.NetworkAccountAlert
import com.welnemex.android.alert.network.NetworkCreateAccountAlertRequest
import com.welnemex.android.alert.network.NetworkGetAllAlertsForAccountResponse
import com.welnemex.android.alert.network.NetworkUpdateAccountAlertRequest
import com.welnemex.android.alert.network.mappers.toDomain
import com.welnemex.android.alert.network.mappers.toNetwork
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserDao
import io.reactivex.Single

/**
 * All five methods share these four dependencies; none of them keeps state of its own between
 * calls.
 */
public class AlertConfigurationService(
    private val userDao: UserDao,
    private val api: AlertApi,
    private val taskManager: TaskManager,
    private val errorHandler: DefaultApiErrorHandler,
) {
    /**
     * Builds the chain lazily: nothing is looked up or sent until the returned Single is
     * subscribed, and each subscription repeats the user lookup and the request.
     */
    public fun getAccountAlerts(accountId: AccountId): Single<GetAccountAlertsResult> =
        getCurrentUserId()
            .flatMap { userId ->
                api.getAccountAlerts(userId.id, accountId.id)
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { response ->
                        when (response.code) {
                            200 ->
                                GetAccountAlertsResult.Success(response.body(Array<NetworkAccountAlert>::class.java).map { it.toDomain() })

                            else -> {
                                // handleResponse runs for its side effects only; the method still
                                // returns Error afterwards, so callers never see the status code
                                // itself.
                                errorHandler.handleResponse(response)
                                GetAccountAlertsResult.Error
                            }
                        }
                    }
            }.doOnError(errorHandler::handleError)
            .onErrorReturn { GetAccountAlertsResult.Error }

    /**
     * Uses the deprecated endpoint, whose single response carries both the alerts already set on
     * the account and the alert types that could still be added.
     */
    public fun getAllAlertsForAccount(accountId: AccountId): Single<GetAllAlertsForAccountResult> =
        getCurrentUserId()
            .flatMap { userId ->
                api.deprecatedGetAllAlertsForAccount(userId.id, accountId.id)
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { response ->
                        when (response.code) {
                            200 -> {
                                // If parsing the body or mapping either list throws, the exception
                                // leaves map, reaches doOnError and ends as Error through
                                // onErrorReturn.
                                val result = response.body<NetworkGetAllAlertsForAccountResponse>()
                                GetAllAlertsForAccountResult.Success(
                                    configured = result.configured.map { it.toDomain() },
                                    available = result.available.map { it.toDomain() },
                                )
                            }

                            else -> {
                                errorHandler.handleResponse(response)
                                GetAllAlertsForAccountResult.Error
                            }
                        }
                    }
            }.doOnError(errorHandler::handleError)
            .onErrorReturn { GetAllAlertsForAccountResult.Error }

    public fun createAccountAlert(
        accountId: AccountId,
        alertTypeId: AlertTypeId,
        selectedChannels: Set<AlertChannelType>,
        value: String,
    ): Single<CreateAccountAlertResult> {
        // The request is built when the method is called, before subscription. Mapping the
        // channels to their network form and then calling toSet removes any duplicates that the
        // mapping produces.
        val request =
            NetworkCreateAccountAlertRequest(
                alertTypeId.id,
                selectedChannels.map { it.toNetwork() }.toSet(),
                value,
            )
        return getCurrentUserId()
            .flatMap { userId ->
                api.postAccountAlert(userId.id, accountId.id, request)
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { response ->
                        when (response.code) {
                            // Both 200 and 201 count as a successful create, and in each case the
                            // body is read as the newly created alert.
                            200, 201 -> {
                                val newAccountAlert = response.body<NetworkAccountAlert>()
                                CreateAccountAlertResult.Success(newAccountAlert.toDomain())
                            }

                            else -> {
                                errorHandler.handleResponse(response)
                                CreateAccountAlertResult.Error
                            }
                        }
                    }
            }.doOnError(errorHandler::handleError)
            .onErrorReturn { CreateAccountAlertResult.Error }
    }

    public fun updateAccountAlert(
        accountId: AccountId,
        alertId: AlertId,
        selectedChannels: Set<AlertChannelType>,
        value: String,
    ): Single<UpdateAccountAlertResult> {
        // Unlike the create request, this one carries no alert type id; the alert is identified by
        // alertId in the path passed to updateAccountAlert below.
        val request =
            NetworkUpdateAccountAlertRequest(
                selectedChannels.map { it.toNetwork() }.toSet(),
                value,
            )

        return getCurrentUserId()
            .flatMap { userId ->
                api.updateAccountAlert(userId.id, accountId.id, alertId.id, request)
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { response ->
                        when (response.code) {
                            // Only 201 counts as success for an update. Any other code, 200
                            // included, goes through handleResponse and yields Error.
                            201 -> {
                                val updatedAccountAlert = response.body<NetworkAccountAlert>()
                                UpdateAccountAlertResult.Success(updatedAccountAlert.toDomain())
                            }

                            else -> {
                                errorHandler.handleResponse(response)
                                UpdateAccountAlertResult.Error
                            }
                        }
                    }
            }.doOnError(errorHandler::handleError)
            .onErrorReturn { UpdateAccountAlertResult.Error }
    }

    public fun deleteAccountAlert(
        accountId: AccountId,
        alertId: AlertId,
    ): Single<DeleteAccountAlertResult> =
        getCurrentUserId()
            .flatMap { userId ->
                api.deleteAccountAlert(userId.id, accountId.id, alertId.id)
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { response ->
                        when (response.code) {
                            // Only 204 counts as success, and no body is read; any other code
                            // yields Error after handleResponse.
                            204 -> DeleteAccountAlertResult.Success
                            else -> {
                                errorHandler.handleResponse(response)
                                DeleteAccountAlertResult.Error
                            }
                        }
                    }
            }.doOnError(errorHandler::handleError)
            .onErrorReturn { DeleteAccountAlertResult.Error }

    /**
     * fromCallable defers the DAO lookup until subscription, so an exception from
     * requireCurrentUserWelnemexId becomes an error of the Single. It then reaches doOnError and
     * onErrorReturn, and the caller gets Error instead of a throw at call time.
     */
    private fun getCurrentUserId(): Single<UserId> =
        Single.fromCallable {
            // The returned value is wrapped in UserId, and its id field is what each API call
            // above receives as the user path argument.
            UserId(userDao.requireCurrentUserWelnemexId())
        }
}

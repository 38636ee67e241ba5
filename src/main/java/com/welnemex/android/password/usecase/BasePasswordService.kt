/*
 * Turns the password endpoints' HTTP responses into sealed result values for validating, fetching
 * rules, updating and synchronizing a password. Every method sends its request through api,
 * composes the Single with a TaskManagerTransformer built from taskManager, then maps the status
 * code to a result. Codes that a method does not expect go to errorHandler.handleResponse and
 * become that method's Error. Stream errors, including exceptions thrown while mapping, are first
 * reported with handleError and then replaced with Error, so subscribers get a result value
 * instead of an error signal. doOnError must stay before onErrorReturn, or handleError would never
 * see those errors.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.password.network.GetPasswordRulesApiResult
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.network.ServiceUnavailableError
import com.welnemex.android.password.network.SynchronizePasswordBody
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.network.UpdatePasswordErrorResult
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.password.network.ValidatePasswordErrorResult

import io.reactivex.Single

internal class BasePasswordService(
    val api: PasswordApi,
    val taskManager: TaskManager,
    val errorHandler: DefaultApiErrorHandler,
) : PasswordService {
    /**
     * Three codes are expected outcomes: 204 means valid, 400 carries the broken rules in its
     * body, and 501 means validation is not offered for this user. Any other code, say 409, is
     * reported and yields Error.
     */
    override fun validatePassword(password: String): Single<ValidatePasswordResult> {
        return api.deprecatedValidatePassword(ValidatePasswordBody(password))
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
                when (response.code) {
                    204 -> ValidatePasswordResult.PasswordValid
                    400 -> ValidatePasswordResult.PasswordInvalid(
                        violatedPasswordRules = response.body<ValidatePasswordErrorResult>().violatedRules
                    )
                    501 -> ValidatePasswordResult.ValidationNotAvailableForUser
                    else -> {
                        errorHandler.handleResponse(response)
                        ValidatePasswordResult.Error
                    }
                }
            }
            .doOnError { throwable -> errorHandler.handleError(throwable) }
            .onErrorReturn { ValidatePasswordResult.Error }
    }

    /**
     * Only 200 counts as success; any other code, even another 2xx such as 204, is reported to
     * errorHandler and yields Error.
     */
    override fun getPasswordRules(): Single<GetPasswordRulesResult> {
        return api.deprecatedGetPasswordRules()
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
                if (response.code == 200) {
                    GetPasswordRulesResult.Success(response.body<GetPasswordRulesApiResult>().rules)
                } else {
                    errorHandler.handleResponse(response)
                    GetPasswordRulesResult.Error
                }
            }
            .doOnError { throwable -> errorHandler.handleError(throwable) }
            .onErrorReturn { GetPasswordRulesResult.Error }
    }

    override fun updatePassword(newPassword: String, oldPassword: String): Single<UpdatePasswordResult> {
        // UpdatePasswordBody receives the new password before the old one, matching this method's
        // parameter order.
        val body = UpdatePasswordBody(newPassword, oldPassword)
        return api.deprecatedUpdatePassword(body)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
                // Fallback: report the unexpected response and yield a generic error
                val default = {
                    errorHandler.handleResponse(response)
                    UpdatePasswordResult.Error
                }
                when (response.code) {
                    204 -> UpdatePasswordResult.Success
                    403 -> {
                        val reason = response.body<ForbiddenResponseBody>().reason
                        // A 403 becomes AccountLocked only when the body's reason is Locked; any
                        // other reason is treated as unexpected and reported through default().
                        if (reason == ForbiddenReason.Locked) {
                            UpdatePasswordResult.AccountLocked
                        } else {
                            default()
                        }
                    }
                    503 -> {
                        val errorBody = response.body<ServiceUnavailableError>()
                        // A 503 whose body type is "memoMode" maps to MemoMode; any other type
                        // yields Error directly, without the handleResponse report that default()
                        // would make.
                        when (errorBody.type) {
                            "memoMode" -> UpdatePasswordResult.MemoMode
                            else -> UpdatePasswordResult.Error
                        }
                    }
                    400 -> {
                        val result = response.body<UpdatePasswordErrorResult>()
                        // A null violatedRules becomes an empty list, so PasswordInvalid always
                        // holds a list even when the body names no rules.
                        UpdatePasswordResult.PasswordInvalid(
                            oldPasswordInvalid = result.oldPasswordInvalid,
                            violatedPasswordRules = result.violatedRules ?: emptyList()
                        )
                    }
                    else -> default()
                }
            }
            .doOnError { throwable -> errorHandler.handleError(throwable) }
            .onErrorReturn { UpdatePasswordResult.Error }
    }

    /**
     * Success is only 204. Unlike the other three methods, this one calls a non-deprecated api
     * method.
     */
    override fun synchronizePassword(password: String): Single<SynchronizePasswordResult> {
        return api.synchronizePassword(SynchronizePasswordBody(password))
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
                if (response.code == 204) {
                    SynchronizePasswordResult.Success
                } else {
                    errorHandler.handleResponse(response)
                    SynchronizePasswordResult.Error
                }
            }
            .doOnError { throwable -> errorHandler.handleError(throwable) }
            .onErrorReturn { SynchronizePasswordResult.Error }
    }
}

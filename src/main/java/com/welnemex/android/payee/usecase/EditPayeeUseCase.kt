/*
 * Sends a payee edit to the server for the current user and turns the server's reply into this use
 * case's own Result type. run reads the current user id from UserDao and passes it to
 * PayeeApiService with the payee's id and the edit data. Only a success reply writes the returned
 * payee to the local data source. Every error reply maps to the matching Result case and leaves
 * local storage untouched.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.EditPayeeResponse
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeEditData
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.persistence.UserDao

class EditPayeeUseCase(
    private val userDao: UserDao,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val payeeApiService: PayeeApiService
) {
    /**
     * Each case matches one EditPayeeResponse case. Cases with a message carry the server's text
     * unchanged, and the object cases carry no detail.
     */
    sealed class Result {
        data class Success(val payee: Payee): Result()
        data class InvalidJsonBodyError(val message: String): Result()
        data class InvalidRoutingNumberError(val message: String): Result()
        data class InvalidAccountNumberError(val message: String): Result()
        data class InvalidPayeeTypeError(val message: String): Result()
        data class InvalidSMSNotificationNumberError(val message: String): Result()
        data class InvalidEditAttemptForP2PSMSAbilityError(val message: String): Result()
        data class NoAbilityError(val message: String): Result()
        data class NotHighRiskAuthorizedError(val message: String): Result()
        object PayeeDoesNotExistError: Result()
        data class InternalError(val message: String): Result()
        object PayeeTypeNotSupported: Result()
        object GenericError: Result()
    }

    suspend fun run(
        params: PayeeEditData
    ): Result {
        // The user id is read before the request is sent, and params.id goes both as its own
        // argument and inside params. This when is used as a value and has no else branch, so a
        // new EditPayeeResponse case will not compile until it gets a branch here.
        return when (
            val result = payeeApiService.editPayee(
                userDao.readCurrentUserId(),
                params.id,
                params
            )) {
            is EditPayeeResponse.Success -> {
                // Persist the edited payee locally before reporting success
                payeeLocalDataSource.updatePayee(result.payee)
                // Success carries the payee that the server returned, not the submitted params. If
                // updatePayee throws, the exception propagates out of run and no Result is
                // returned.
                Result.Success(result.payee)
            }
            is EditPayeeResponse.InvalidJsonBodyError -> Result.InvalidJsonBodyError(result.message)
            is EditPayeeResponse.InvalidRoutingNumberError -> Result.InvalidRoutingNumberError(result.message)
            is EditPayeeResponse.InvalidAccountNumberError -> Result.InvalidAccountNumberError(result.message)
            is EditPayeeResponse.InvalidPayeeTypeError -> Result.InvalidPayeeTypeError(result.message)
            is EditPayeeResponse.InvalidSMSNotificationNumberError -> Result.InvalidSMSNotificationNumberError(result.message)
            is EditPayeeResponse.InvalidEditAttemptForP2PSMSAbilityError -> Result.InvalidEditAttemptForP2PSMSAbilityError(result.message)
            is EditPayeeResponse.NoAbilityError -> Result.NoAbilityError(result.message)
            is EditPayeeResponse.NotHighRiskAuthorizedError -> Result.NotHighRiskAuthorizedError(result.message)
            // Object cases are matched by equality, without is, and map to Result objects that
            // carry no message.
            EditPayeeResponse.PayeeDoesNotExistError -> Result.PayeeDoesNotExistError
            is EditPayeeResponse.InternalError -> Result.InternalError(result.message)
            EditPayeeResponse.PayeeTypeNotSupported -> Result.PayeeTypeNotSupported
            EditPayeeResponse.GenericError -> Result.GenericError
        }
    }
}

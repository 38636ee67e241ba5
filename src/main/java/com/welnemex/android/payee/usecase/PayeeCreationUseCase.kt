/*
 * Creates a payee by sending the current user's id and the given data to the payee API, then turns
 * the API's answer into this class's own result type. On success the returned payee is saved
 * locally before its id is handed back. Each listed API failure maps onto the result case of the
 * same name with the same message, and no local write happens for those.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.CreatePayeeResponse
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.persistence.UserDao

class PayeeCreationUseCase(
  val userDao: UserDao,
  val payeeLocalDataSource: PayeeLocalDataSource,
  val payeeApiService: PayeeApiService,
) {

  /**
   * Results mirror the API response cases one for one, so callers can show each message without
   * depending on the API response types; GenericFailure alone carries no message.
   */
  sealed class Result {
    data class Success(val payeeId: PayeeId) : Result()
    data class InvalidRoutingNumber(val userFriendlyMessage: String) : Result()
    data class InvalidAccountNumber(val userFriendlyMessage: String) : Result()
    data class InvalidPayeeType(val userFriendlyMessage: String) : Result()
    data class InvalidSMSNotificationPhoneNumber(val userFriendlyMessage: String) : Result()
    data class InvalidAddAttemptForP2PSMSAbility(val userFriendlyMessage: String) : Result()
    data class ForbiddenNoAbility(val userFriendlyMessage: String) : Result()
    data class NotHighRiskAuthed(val userFriendlyMessage: String) : Result()
    data class BillPayError(val userFriendlyMessage: String) : Result()
    object GenericFailure : Result()
  }

  suspend fun run(
    params: PayeeCreationData,
  ): Result {
    // The current user id is read right before the call, and nothing here catches exceptions, so a
    // failing read or API call propagates to the caller instead of becoming GenericFailure.
    return when (val response = payeeApiService.createPayee(
      userDao.readCurrentUserId(),
      params
    )) {
      is CreatePayeeResponse.Success -> {
        // Store the newly created payee locally before reporting success
        val payee = response.payee
        // The local write finishes before Success is returned, so a caller reacting to Success can
        // read the new payee locally; if the write throws, no Success is returned even though the
        // API reported the payee as created.
        payeeLocalDataSource.updatePayee(payee)
        Result.Success(payee.id)
      }
      is CreatePayeeResponse.InvalidRoutingNumber -> Result.InvalidRoutingNumber(response.userFriendlyMessage)
      is CreatePayeeResponse.InvalidAccountNumber -> Result.InvalidAccountNumber(response.userFriendlyMessage)
      is CreatePayeeResponse.InvalidPayeeType -> Result.InvalidPayeeType(response.userFriendlyMessage)
      is CreatePayeeResponse.InvalidSMSNotificationPhoneNumber -> Result.InvalidSMSNotificationPhoneNumber(
        response.userFriendlyMessage
      )
      is CreatePayeeResponse.InvalidAddAttemptForP2PSMSAbility -> Result.InvalidAddAttemptForP2PSMSAbility(
        response.userFriendlyMessage
      )
      is CreatePayeeResponse.ForbiddenNoAbility -> Result.ForbiddenNoAbility(response.userFriendlyMessage)
      is CreatePayeeResponse.NotHighRiskAuthed -> Result.NotHighRiskAuthed(response.userFriendlyMessage)
      is CreatePayeeResponse.BillPayError -> Result.BillPayError(response.userFriendlyMessage)
      is CreatePayeeResponse.GenericFailure -> Result.GenericFailure
    }
  }
}

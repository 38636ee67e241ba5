package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact

/**
 * Helper use case to handle all the logic of fetching and updating the storage with the result of the
 * [com.welnemex.zelle.core.contact.domain.GetContactUseCase]
 *
 * It first checks if it exists in storage
 * - if it does then return it
 * - if it doesn't, then fetch it and update storage
 *    - if [com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.Success] then it returns the [Contact]
 *    - if [com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.Missing] then it returns [Result.Missing]
 *    - if [com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.Error] or [com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.HandledError] then it
 *      returns the error
 *    - returns [Result.Error] if no requestor token exists in storage
 */
internal class GetOrFetchContactUseCase(
  private val storage: AcceptRequestFlowStorage,
  private val getContactUseCase: com.welnemex.zelle.core.contact.domain.GetContactUseCase
) : SuspendUseCase<Unit, GetOrFetchContactUseCase.Result> {

  sealed class Result {
    data class Success(val contact: Contact) : Result()
    object Missing: Result()
    object Error : Result()
    object HandledError : Result()
  }

  override suspend fun run(params: Unit): Result {
    // A stored contact returns immediately with no network call.
    storage.currentState.contact?.let { return Result.Success(it) }

    // If the request, its requestor or the token is absent, this returns Error without calling the
    // fetch.
    val paymentToken = storage.currentState.request?.requestor?.token
      ?: return Result.Error

    return when (val result = getContactUseCase.run(paymentToken)) {
      is com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.Success -> {
        // Only a success is cached. After Missing or an error, storage stays empty, so the next
        // run fetches again.
        storage.updateContact(result.contact)
        Result.Success(result.contact)
      }
      is com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.Missing -> Result.Missing
      is com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.Error -> Result.Error
      is com.welnemex.zelle.core.contact.domain.GetContactUseCase.Result.HandledError -> Result.HandledError
    }
  }

}

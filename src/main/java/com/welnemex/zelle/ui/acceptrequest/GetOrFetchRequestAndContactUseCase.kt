/*
 * Builds the request and its contact for the accept-request flow by running
 * GetOrFetchRequestUseCase and then GetOrFetchContactUseCase against the same storage, so each
 * value is taken from storage when present and fetched otherwise. The request step runs first, and
 * an error there returns before any contact lookup. A contact error also ends the run, while a
 * missing contact still yields a success with a null contact.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.Request

class GetOrFetchRequestAndContactUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val getRequestUseCase: GetRequestUseCase,
    private val getContactUseCase: GetContactUseCase
) : SuspendUseCase<Unit, GetOrFetchRequestAndContactUseCase.Result> {

    override suspend fun run(params: Unit): Result {
        // A new request helper is built on each run; it holds only its constructor arguments, so
        // any caching lives in the shared storage.
        val request = when (val requestResult = GetOrFetchRequestUseCase(storage, getRequestUseCase).run()) {
            is GetOrFetchRequestUseCase.Result.Success -> requestResult.request
            is GetOrFetchRequestUseCase.Result.Error -> return Result.Error
            is GetOrFetchRequestUseCase.Result.HandledError -> return Result.HandledError
        }
        // A missing contact is not an error; the request is returned without one
        val contact = when (val contactResult = GetOrFetchContactUseCase(storage, getContactUseCase).run()) {
            is GetOrFetchContactUseCase.Result.Success -> contactResult.contact
            is GetOrFetchContactUseCase.Result.Missing -> null
            is GetOrFetchContactUseCase.Result.Error -> return Result.Error
            is GetOrFetchContactUseCase.Result.HandledError -> return Result.HandledError
        }
        return Result.Success(request, contact)
    }

    sealed class Result {
        data class Success(val request: Request, val contact: Contact?) : Result()
        object Error : Result()
        object HandledError : Result()
    }
}

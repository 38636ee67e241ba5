/*
 * Turns a routing number into an institution name by sending its raw value to the external
 * transfer accounts API and awaiting the response. Only a status of exactly 200 with a body that
 * parses yields Success. Every other outcome collapses into the single Failure object.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class RoutingNumberValidationUseCase(
    private val api: ExternalTransferAccountsApi,
    private val apiErrorHandler: DefaultApiErrorHandler,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<RoutingNumber, RoutingNumberValidationUseCase.Result>(
        dispatcherProvider,
    ) {
    sealed class Result {
        data class Success(
            val institutionName: String,
        ) : Result()

        /**
         * Failure carries no payload, so callers cannot tell a rejected status from an unreadable
         * body.
         */
        object Failure : Result()
    }

    override suspend fun run(params: RoutingNumber): Result {
        val response =
            api.getInstitutionNameFromRoutingNumber(params.value)
                .await()
        // Only exactly 200 counts, so a 201 or 204 takes the error branch.
        return if (response.code == 200) {
            // A body that cannot be parsed is reported as a failure
            when (
                val result =
                    Either.catch { response.body(RoutingNumberLookupResult.serializer()) }
            ) {
                is Either.Right ->
                    result.value.let { result ->
                        Result.Success(result.institutionName)
                    }
                is Either.Left -> Result.Failure
            }
        } else {
            // Non-200 responses go to the shared error handler before Failure is returned.
            apiErrorHandler.handleResponse(response)
            Result.Failure
        }
    }
}

/*
 * Fetches branch and ATM locations near a point for the primary institution and wraps the outcome
 * in an Either. The primary institution id is resolved first, then the API call is awaited. On
 * status 200 the body is parsed and each entry is tagged BRANCH or ATM. Any other status goes
 * through the shared error handler, and both that case and a parse failure yield the same error
 * object.
 */
package com.welnemex.android.institution.usecase

import arrow.core.Either

import com.welnemex.android.institution.model.InstitutionLocationType
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.network.InstitutionLocationResult
import com.welnemex.android.institution.network.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetInstitutionLocationsUseCase(
    private val api: InstitutionApi,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<GetInstitutionLocationsEvent, Either<GetInstitutionLocationsErrorEvent, InstitutionLocationsReceivedEvent>>(
    dispatchers
) {
    override suspend fun run(params: GetInstitutionLocationsEvent): Either<GetInstitutionLocationsErrorEvent, InstitutionLocationsReceivedEvent> {
        // This must come before the network call because the query is scoped by this id, which is
        // also echoed in the success event.
        val primaryInstitutionId = requirePrimaryInstitutionUseCase.run()
            .id
        val response = api.getInstitutionLocationResults(
            primaryInstitutionId.id, params.lat, params.lon, params.radius
        ).await()
        return when (response.code) {
            // A body that fails to deserialize is caught and mapped to the error event instead of
            // throwing.
            200 -> Either.catch { response.body(InstitutionLocationResult.serializer()) }.map { responseBody ->
                val branches = responseBody.branches.map { it.toDomain(InstitutionLocationType.BRANCH) }
                val atms = responseBody.atms.map { it.toDomain(InstitutionLocationType.ATM) }
                InstitutionLocationsReceivedEvent(branches, atms, primaryInstitutionId)
            }.mapLeft { GetInstitutionLocationsErrorEvent }
            else -> {
                handler.handleResponse(response)
                Either.Left(GetInstitutionLocationsErrorEvent)
            }
        }
    }
}

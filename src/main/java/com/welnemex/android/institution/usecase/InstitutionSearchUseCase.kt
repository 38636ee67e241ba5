/*
 * Searches institutions as a suspend use case and returns an Either. A blank query fetches the top
 * institutions; otherwise the query is searched. A 200 response is deserialized into the results
 * event, and YOUR_FI is put first when the addYourFiToAddAccount developer option is on. Any other
 * status goes to the shared error handler and yields the error event.
 */
package com.welnemex.android.institution.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.network.InstitutionSearchResult
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class InstitutionSearchUseCase(
    private val api: InstitutionApi,
    private val errorHandler: DefaultApiErrorHandler,
    private val developerOptionsManager: DeveloperOptionsManager,
    dispatchers: DispatcherProvider,
) : SingleUseCase<InstitutionSearchEvent, Either<InstitutionSearchErrorEvent, InstitutionSearchResultsReceivedEvent>>(
    dispatchers
) {

    override suspend fun run(params: InstitutionSearchEvent): Either<InstitutionSearchErrorEvent, InstitutionSearchResultsReceivedEvent> {
        // A blank query lists the top institutions instead of searching
        val response = if (params.query.isNotBlank()) {
            api.searchInstitutions(params.query).await()
        } else {
            api.getTopInstitutions().await()
        }
        // Only status 200 counts as success, so another 2xx status such as 204 still goes through
        // the error handler and returns the error event.
        return if (response.code == 200) {
            // Either.catch turns a deserialization exception into a Left, which the fold maps to
            // the error event instead of letting it propagate.
            Either.catch { response.body(InstitutionSearchResult.serializer()) }
                .fold(
                    { InstitutionSearchErrorEvent.left() },
                    { result ->
                        if (!developerOptionsManager.addYourFiToAddAccount) {
                            result.toDomain().right()
                        } else {
                            val event = result.toDomain()
                            // YOUR_FI is prepended without deduplication, so results [A, B] become
                            // [YOUR_FI, A, B] even if the response already contains it.
                            event.copy(
                                institutions = listOf(YOUR_FI) + event.institutions
                            ).right()
                        }
                    }
                )
        } else {
            errorHandler.handleResponse(response)
            InstitutionSearchErrorEvent.left()
        }
    }
}

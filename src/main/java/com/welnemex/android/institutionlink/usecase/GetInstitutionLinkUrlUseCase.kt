/*
 * Wraps the Rx-based InstitutionLinkService as a suspending use case. For an institution link id
 * it requests the link URL and converts the service's result into this use case's own result type.
 * SingleUseCase runs it with the supplied DispatcherProvider.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.rx2.await

class GetInstitutionLinkUrlUseCase(
    private val service: InstitutionLinkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<InstitutionLinkId, GetInstitutionLinkUrlUseCaseResult>(dispatchers) {

    /**
     * The when covers both cases of the sealed service result, so adding a new case there breaks
     * compilation here. An error emitted by the Single is not turned into Failure; await rethrows
     * it to the caller.
     */
    override suspend fun run(params: InstitutionLinkId): GetInstitutionLinkUrlUseCaseResult =
        service.getInstitutionLinkUrl(params)
            .map { result ->
                when (result) {
                    is InstitutionLinkUrlResult.Success ->
                        GetInstitutionLinkUrlUseCaseResult.Success(url = result.url)
                    is InstitutionLinkUrlResult.Failure ->
                        GetInstitutionLinkUrlUseCaseResult.Failure
                }
            }
            .await()

}

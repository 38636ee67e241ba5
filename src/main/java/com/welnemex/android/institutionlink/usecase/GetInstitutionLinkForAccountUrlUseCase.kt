/*
 * Gets the institution link URL for one account by suspending on the service's Single and turning
 * its result into this use case's own result type. Because the service turns errors into Failure,
 * await normally resumes with a value.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.rx2.await

class GetInstitutionLinkForAccountUrlUseCase(
    private val service: InstitutionLinkService,
    dispatchers: DispatcherProvider
): SingleUseCase<Params, GetInstitutionLinkForAccountUrlUseCaseResult>(dispatchers) {

    /**
     * Suspends on await until the Single emits; for example, a service Failure becomes
     * GetInstitutionLinkForAccountUrlUseCaseResult.Failure.
     */
    override suspend fun run(params: Params): GetInstitutionLinkForAccountUrlUseCaseResult =
        service.getInstitutionLinkUrl(params.institutionLinkId, params.accountId)
            .map {
                // The when is exhaustive over both result types, so adding a result subtype would
                // require a new branch here.
                when (it) {
                    is InstitutionLinkUrlResult.Success -> GetInstitutionLinkForAccountUrlUseCaseResult.Success(it.url)
                    is InstitutionLinkUrlResult.Failure -> GetInstitutionLinkForAccountUrlUseCaseResult.Failure
                }
            }
            .await()
}

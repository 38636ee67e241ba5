/*
 * Use-case-level URL outcome, mirroring InstitutionLinkUrlResult so callers are kept apart from
 * the service layer.
 */
package com.welnemex.android.institutionlink.usecase

sealed class GetInstitutionLinkUrlUseCaseResult {
    data class Success(val url: String): GetInstitutionLinkUrlUseCaseResult()
    object Failure: GetInstitutionLinkUrlUseCaseResult()
}

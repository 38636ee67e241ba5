/*
 * Two-case outcome of a URL lookup: a Success holding the URL string, or a stateless Failure.
 */
package com.welnemex.android.institutionlink.usecase

sealed class GetInstitutionLinkForAccountUrlUseCaseResult {
    object Failure: GetInstitutionLinkForAccountUrlUseCaseResult()
    data class Success(val url: String): GetInstitutionLinkForAccountUrlUseCaseResult()
}

/*
 * Service-level URL outcome; GetInstitutionLinkUrlUseCase maps it one-to-one onto its own result.
 */
package com.welnemex.android.institutionlink.usecase

sealed class InstitutionLinkUrlResult {
    object Failure: InstitutionLinkUrlResult()
    data class Success(val url: String): InstitutionLinkUrlResult()
}

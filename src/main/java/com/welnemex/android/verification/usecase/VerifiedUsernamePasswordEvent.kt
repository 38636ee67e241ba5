/*
 * Carries a verification task id along with the username, password and institution to be verified.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.institution.model.InstitutionId

data class VerifiedUsernamePasswordEvent(
    val taskId: String,
    val username: String,
    val password: String,
    val institutionId: InstitutionId,
)

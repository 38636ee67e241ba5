/*
 * Pairs a parsed PrimaryInstitution with the institution's EULA so that both travel as one value.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.useragreement.model.InstitutionEulaVo

data class PrimaryInstitutionResult(
    val institution: PrimaryInstitution,
    val eula: InstitutionEulaVo,
)

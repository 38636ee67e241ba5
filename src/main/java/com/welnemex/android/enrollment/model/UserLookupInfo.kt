/*
 * Immutable bundle of the five user lookup fields; data-class equality and copy cover all of them.
 */
package com.welnemex.android.enrollment.model

import com.welnemex.android.institution.model.InstitutionId

data class UserLookupInfo(
    val identifier: String,
    val institutionId: InstitutionId,
    val accountNumber: String,
    val phone: String,
    val email: String
)

/*
 * Immutable record of one enrolled account; the generated equals and hashCode compare all five
 * fields, including both ids.
 */
package com.welnemex.android.payment.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId

data class BillPayEnrolledAccount(
    val accountId: AccountId,
    val maskedAccountNumber: String,
    val name: String,
    val institutionId: InstitutionId,
    val accountHolderName: String
)

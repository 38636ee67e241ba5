/*
 * Holds credentials and options for creating an account; institutionId holds either a concrete
 * InstitutionId or the primary-institution marker object.
 */
package com.welnemex.android.account.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.InstitutionId
import java.util.UUID

class CreateAccountEvent(
    val operationId: UUID,
    val institutionId: Either<InstitutionId, CreateAccountForPrimaryInstitution>,
    val username: String,
    val password: String,
    val isBillPayAccount: Boolean
)

package com.welnemex.android.account.usecase

/**
 * Marks that an account is to be created for the primary institution instead of a given
 * [com.welnemex.android.institution.model.InstitutionId].
 */
object CreateAccountForPrimaryInstitution

/*
 * Reads the primary institution's phone number, which may be null.
 */
package com.welnemex.android.conversations.noun

internal suspend fun AskUsAboutThisNounViewModel.institutionPhoneNumber(): String? =
    requirePrimaryInstitutionUseCase.run().phoneNumber

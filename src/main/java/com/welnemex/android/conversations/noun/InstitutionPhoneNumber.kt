package com.welnemex.android.conversations.noun

/**
 * Returns null whenever the primary institution's phoneNumber is null.
 */
private suspend fun AskUsAboutThisNounViewModel.loadInstitutionPhoneNumber(): String? =
    requirePrimaryInstitutionUseCase.run().phoneNumber

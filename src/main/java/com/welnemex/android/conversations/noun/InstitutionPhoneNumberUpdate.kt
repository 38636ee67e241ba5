/*
 * A view-state reducer that copies the state with the given institution phone number set.
 */
package com.welnemex.android.conversations.noun

import arrow.core.toOption

private class InstitutionPhoneNumberUpdate(private val phoneNumber: String) : (AskUsAboutThisNounViewState) -> AskUsAboutThisNounViewState {
    /**
     * The non-null string always becomes Some.
     */
    override fun invoke(it: AskUsAboutThisNounViewState): AskUsAboutThisNounViewState =
        it.copy(institutionPhoneNumber = phoneNumber.toOption())
}

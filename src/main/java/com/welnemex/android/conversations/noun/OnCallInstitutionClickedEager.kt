package com.welnemex.android.conversations.noun

import arrow.core.Option
import arrow.core.computations.option

/**
 * Called when the user clicks to call the institution. Resolves the institution's phone number
 * from the view state and sets it on [AskUsAboutThisNounViewModel.exitAndCallInstitution]. If
 * there is no phone number, nothing is set.
 */
internal class OnCallInstitutionClickedEager(
    private val viewModel: AskUsAboutThisNounViewModel,
) {
    operator fun invoke(): Option<Unit> {
        return option.eager {
            // Reads the current state once. With no phone number, bind() ends the block with None
            // before anything is set.
            val phoneNumber = viewModel.viewState.value
                .institutionPhoneNumber.bind()
            viewModel.exitAndCallInstitution.value = phoneNumber
        }
    }
}

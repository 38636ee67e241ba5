/*
 * Closed set of data-less singleton states for editing a preferred name, so a `when` over them can
 * be exhaustive and states compare by identity.
 */
package com.welnemex.android.user.presentation

sealed class EditPreferredNameViewState {
    object PendingInput : EditPreferredNameViewState()
    object SavingUpdate : EditPreferredNameViewState()
    object SavingDeletion : EditPreferredNameViewState()
    object SuccessfulUpdate : EditPreferredNameViewState()
    object SuccessfulDeletion : EditPreferredNameViewState()
    object DisallowedCharacterError : EditPreferredNameViewState()
    object GenericError : EditPreferredNameViewState()
    object DeleteNameConfirmation : EditPreferredNameViewState()
}

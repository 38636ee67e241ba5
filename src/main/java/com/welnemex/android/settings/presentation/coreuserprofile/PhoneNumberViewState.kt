/*
 * Models the phone-number section of the profile screen as one of five exclusive states for the
 * view to render.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import arrow.core.NonEmptyList
import com.welnemex.android.user.model.UserPhoneNumber

sealed class PhoneNumberViewState {
    object CheckingAbility : PhoneNumberViewState()
    object Loading : PhoneNumberViewState()
    object Error : PhoneNumberViewState()
    object ReadOnlyPhoneNumber : PhoneNumberViewState()
    /**
     * NonEmptyList guarantees this state always carries at least one number.
     */
    data class EditablePhoneNumbers(val numbers: NonEmptyList<UserPhoneNumber>): PhoneNumberViewState()
}

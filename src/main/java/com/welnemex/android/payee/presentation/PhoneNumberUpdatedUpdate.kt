/*
 * Stores the edited phone number text after limitDigitLength caps it at 10, replacing the previous
 * value.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.utils.limitDigitLength

internal class PhoneNumberUpdatedUpdate(
    private val phoneNumber: String,
) : Update<EditPayeeViewState> {
    override fun invoke(viewState: EditPayeeViewState) =
        viewState.copy(phoneNumber = phoneNumber.limitDigitLength(10))
}

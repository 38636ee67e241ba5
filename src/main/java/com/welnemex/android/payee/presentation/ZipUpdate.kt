/*
 * Stores the zip only after limitDigitLength with a limit of 9 has processed it. All other view
 * state fields are copied unchanged.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.utils.limitDigitLength

internal class ZipUpdate(
        private val zip: String
) : (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(applyUpdate: EditPayeeViewState): EditPayeeViewState =
            applyUpdate.copy(zip = zip.limitDigitLength(9))
}

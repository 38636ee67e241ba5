/*
 * Gathers the amount and both images of a check into one observable InProgressCheck. Each call
 * copies the current state with one field replaced, so the fields can arrive in any order and
 * earlier ones are kept.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.common.presentation.InProgressCheck
import com.welnemex.android.utils.StringUtil

class EnsentaAddCheckFlowViewModel : ViewModel() {

    val checkState = NonNullMutableLiveData(InProgressCheck())

    fun setCheckAmount(checkAmount: String) {
        // The sanitized string, not the user's raw text, becomes checkAmount.
        checkState.applyUpdate { copy(checkAmount = StringUtil.sanitizeCurrencyAmount(checkAmount)) }
    }

    fun onCheckFrontImageCaptured(imageBytes: ByteArray) {
        checkState.applyUpdate { copy(checkFrontBytes = imageBytes) }
    }

    fun onCheckBackImageCaptured(imageBytes: ByteArray) {
        checkState.applyUpdate { copy(checkBackBytes = imageBytes) }
    }
}

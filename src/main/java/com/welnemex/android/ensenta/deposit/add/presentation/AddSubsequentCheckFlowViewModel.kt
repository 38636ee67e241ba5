/*
 * Keeps the check being added as a later item in one observable InProgressCheck. Each setter
 * builds a copy of the current value with one field changed and hands that copy to applyUpdate, so
 * the other fields stay as they were.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.common.presentation.InProgressCheck
import com.welnemex.android.utils.StringUtil

class AddSubsequentCheckFlowViewModel : ViewModel() {

    val checkState = NonNullMutableLiveData(InProgressCheck())

    fun setCheckAmount(checkAmount: String) {
        // The typed text goes through StringUtil.sanitizeCurrencyAmount first, so checkAmount
        // holds the sanitized string, not the raw input.
        checkState.applyUpdate { copy(checkAmount = StringUtil.sanitizeCurrencyAmount(checkAmount)) }
    }

    fun onCheckFrontImageCaptured(imageBytes: ByteArray) {
        checkState.applyUpdate { copy(checkFrontBytes = imageBytes) }
    }

    fun onCheckBackImageCaptured(imageBytes: ByteArray) {
        checkState.applyUpdate { copy(checkBackBytes = imageBytes) }
    }
}

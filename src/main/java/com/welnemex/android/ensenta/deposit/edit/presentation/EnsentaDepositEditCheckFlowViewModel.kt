/*
 * Holds the state of editing one deposited check. The amount lives in a view state seeded from the
 * constructor. Newly captured front and back images are first staged in plain fields and reach
 * their observable holders only when applyNewImages runs, so callers must capture before they
 * apply.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.utils.StringUtil

class EnsentaDepositEditCheckFlowViewModel(
    initialCheckAmount: String,
    initialCheckImages: DepositItemImages,
) : ViewModel() {
    val viewState = NonNullMutableLiveData(
        EnsentaDepositEditCheckFlowViewState(
            checkAmount = initialCheckAmount,
            checkImages = initialCheckImages,
        ),
    )

    /**
     * These stay null until applyNewImages copies the staged images in, so observers see no image
     * before that.
     */
    val checkFrontImage: MutableLiveData<ByteArray?> = MutableLiveData(null)
    val checkBackImage: MutableLiveData<ByteArray?> = MutableLiveData(null)
    var newCheckFrontImage: ByteArray? = null
    var newCheckBackImage: ByteArray? = null

    fun setNewCheckAmount(checkAmount: String) {
        viewState.update { it.copy(checkAmount = StringUtil.sanitizeCurrencyAmount(checkAmount)) }
    }

    fun onNewCheckFrontImageCaptured(imageBytes: ByteArray) {
        newCheckFrontImage = imageBytes
    }

    fun onNewCheckBackImageCaptured(imageBytes: ByteArray) {
        newCheckBackImage = imageBytes
    }

    /**
     * Publishes both staged images together; a side that was never captured is published as null,
     * replacing any earlier value.
     */
    fun applyNewImages() {
        checkFrontImage.value = newCheckFrontImage
        checkBackImage.value = newCheckBackImage
    }
}

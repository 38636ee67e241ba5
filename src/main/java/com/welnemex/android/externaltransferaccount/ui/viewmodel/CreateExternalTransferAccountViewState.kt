package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface CreateExternalTransferAccountViewState {
    val name: String
    val selectedAccountType: Type
    val accountNumber: String
    val routingNumber: String
    val routingNumberInfo: ThemedText

    /**
     * A resolved color value, not a color resource id.
     */
    @ColorInt
    val routingNumberTextColor: Int
    val routingNumberUnknown: Boolean

    /**
     * String resource id for the progress dialog text; null hides the dialog.
     */
    @StringRes
    val progressDialog: Int?
    val errorDialog: Pair<DialogPositiveActionType, ConfirmationDialogViewState>?
    val shouldShowCheckImageDialog: Boolean

    fun isValidRoutingNumber(): Boolean
    fun isValidToSubmit(): Boolean
}

/*
 * Describes, as read-only properties, the form state for creating an external transfer account:
 * the entered fields, feedback on the routing number, the dialogs to show and the validity flags
 * used to gate submission.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface CreateExternalTransferAccountViewState {
    val name: String?
    val selectedAccountType: Type
    val accountNumber: String?
    val routingNumber: String?
    val routingNumberInfo: ThemedText?

    /**
     * A theme attribute holding the color, resolved against the screen's theme.
     */
    @get:AttrRes
    val routingNumberTextColor: Int
    val routingNumberUnknown: Boolean

    /**
     * Holds a string resource id for the progress dialog text, or null.
     */
    @get:StringRes
    val progressDialog: Int?
    val errorDialog: Pair<DialogPositiveActionType, ConfirmationDialogViewState>?
    val shouldShowCheckImageDialog: Boolean

    val isValidRoutingNumber: Boolean
    val isValidToSubmit: Boolean
}

/*
 * Defines the values the account details screen renders. The Int? text fields hold string resource
 * ids supplied by the implementing state. The dialog pairs a confirmation dialog with the action
 * to run on confirmation.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ExternalTransferAccountDetailsViewState {
    val progressDialog: Int?
    val accountName: String?
    val institutionName: String?
    val accountNumber: String?
    val accountType: Int?
    val routingNumber: String?
    val alertStatus: Int?
    val verifiedStatus: Int?
    val showInitiateMicroDepositsButton: Boolean
    val showMicroDepositInputs: Boolean
    val message: Int?
    val amountInputOne: String
    val amountInputTwo: String
    val enableSubmit: Boolean
    val showAccountRenameSubmission: Boolean
    val dialog: Pair<DialogActionType, ConfirmationDialogViewState>?

    enum class DialogActionType {
        CONTACT,
        DISMISS,
        DELETE_ACCOUNT,
        VIEW_TRANSFERS,
    }
}

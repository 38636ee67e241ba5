/*
 * Holds the read-only values the enter-amount screen renders in one pass: the amount, names,
 * funding-account text, flags and two optional dialog states. A null recipientZelleName hides the
 * enrolled-as line.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface EnterAmountViewState {
    val amount: String
    val recipientName: String
    val recipientZelleName: String?
    val requestorTokenText: StringProvider
    val isLoading: Boolean
    val tokenSelection: ItemSelectionViewState?
    val submitEnabled: Boolean
    val enterAmountDialog: ConfirmationDialogViewState?
}

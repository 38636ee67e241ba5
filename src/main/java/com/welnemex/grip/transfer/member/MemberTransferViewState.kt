/*
 * Holds the whole screen state for a member-to-member transfer: loading, error, success and
 * selection flags, the account and type lists, the entered destination fields and amount.
 * submitEnabled is derived from those fields rather than stored.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.utils.containsOnlyDigits
import java.math.BigDecimal
import kotlin.Pair

data class MemberTransferViewState(
    val showingGetAccountsProgress: Boolean,
    val errorDialog: Pair<MemberTransferErrorDialogType,ConfirmationDialogViewState>?,
    val showingNoAccountsFound: Boolean,
    val showingConfiguration: Boolean,
    val accounts: List<DisplayMemberTransferAccount>,
    val showingAccountSelection: Boolean,
    val selectedAccount: DisplayMemberTransferAccount?,
    val memberName: String,
    val memberNumber: String,
    val types: List<MemberTransferAccountType>,
    val showingTypeSelection: Boolean,
    val selectedType: MemberTransferAccountType,
    val shareNumber: String,
    val showingNumberInfo: Boolean,
    val amount: String,
    val showingSubmitProgress: Boolean,
    val showingSuccess: Boolean){
    /**
     * All five checks must pass. For example, a selected account with memberNumber "12345",
     * shareNumber "0001", memberName "ABC" and amount "10.50" gives true, while amount "0" or a
     * four-character memberName gives false.
     */
    val submitEnabled: Boolean get() {
        val accountSelected = selectedAccount != null
        val memberNumberValid = memberNumber.isNotEmpty() && memberNumber.length <= 10 && memberNumber.containsOnlyDigits()
        val shareNumberValid = shareNumber.isNotEmpty() && shareNumber.length <= 4 && shareNumber.containsOnlyDigits()
        val memberNameValid = memberName.isNotEmpty() && memberName.length <= 3
        // compareTo ignores scale, so "0.00" also counts as zero here.
        val amountValid = amount.isNotEmpty() && BigDecimal(amount).compareTo(BigDecimal.ZERO) > 0
        return accountSelected && memberNumberValid && shareNumberValid && memberNameValid && amountValid
    }
}

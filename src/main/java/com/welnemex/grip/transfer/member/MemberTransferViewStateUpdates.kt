/*
 * Builds the state changes for a member-to-member transfer screen. Each public method returns a
 * function that takes a MemberTransferViewState and returns a copy with a few fields changed, so a
 * caller applies them one after another to the current state. Screen switches set the progress,
 * no-accounts, configuration and success flags together. Overlay methods flip a single flag, and
 * the error builders attach an errorDialog pair of a dialog type and a
 * ConfirmationDialogViewState. updateAccounts sorts and formats incoming accounts with the two
 * private shared values at the bottom and keeps a prior selection only while it is still offered.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.membertransfer.model.MemberTransferAccount
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.utils.StringUtil
import com.welnemex.grip.account.AccountUtil

object MemberTransferViewStateUpdates {

    /**
     * Clears any error dialog and turns off the no-accounts, configuration and success flags so
     * only the loading flag is on; showingSubmitProgress and the overlay flags are left as they
     * are.
     */
    fun showGetAccountsProgress(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                showingGetAccountsProgress = true,
                errorDialog = null,
                showingNoAccountsFound = false,
                showingConfiguration = false,
                showingSuccess = false
            )
        }
    }

    /**
     * The RETRY_GET_ACCOUNTS tag travels with the dialog so whoever handles its buttons can tell
     * it apart from the DEFAULT submit dialogs; the title is null here, unlike most submit errors.
     */
    fun showGetAccountsError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                showingGetAccountsProgress = false,
                errorDialog = MemberTransferErrorDialogType.RETRY_GET_ACCOUNTS to
                        ConfirmationDialogViewState(
                            title = null,
                            message = stringProviderForResource(com.welnemex.grip.R.string.oops_something_went_wrong_on_our_end_please_try_again),
                            positiveButtonText = stringProviderForResource(com.welnemex.grip.R.string.retry),
                            negativeButtonText = stringProviderForResource(com.welnemex.grip.R.string.cancel),
                        ),
                showingNoAccountsFound = false,
                showingConfiguration = false,
                showingSuccess = false
            )
        }
    }

    /**
     * Only the dialog is removed; whatever screen flag was set alongside it, such as
     * showingGetAccountsProgress being false, stays as it is.
     */
    fun dismissError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(errorDialog = null)
        }
    }

    /**
     * Accounts are ordered by type with SHARE first, then by description ignoring case. Because
     * all non-SHARE types compare equal, they are mixed and ordered by description alone: Share
     * "Zeta", Share "alpha", other "b", other "A" become Share "alpha", Share "Zeta", other "A",
     * other "b".
     */
    fun updateAccounts(
        accounts: List<MemberTransferAccount>
    ): (MemberTransferViewState) -> MemberTransferViewState {
        return { state ->
            val sortedAccounts =
                accounts.sortedWith(compareBy<MemberTransferAccount, MemberTransferAccountType?>(accountTypeComparator) { it.type }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.description })
                    .map {
                        // The balance goes through the shared currency formatter and the masked
                        // number is truncated for display, while number is kept unformatted.
                        DisplayMemberTransferAccount(
                            name = it.description.asStringProvider(),
                            maskedNumber = AccountUtil.truncateWithSinglePaddingAndParens(it.maskedNumber)
                                .asStringProvider(),
                            balance = balanceFormatter.format(it.balance).asStringProvider(),
                            number = it.number
                        )
                    }
            // A list of exactly one account auto-selects it and replaces any earlier choice.
            // Otherwise the previous selection survives only if an equal entry (by equals) is in
            // the new list, else it becomes null. An empty list therefore always clears the
            // selection.
            val selectedAccount = sortedAccounts.singleOrNull()
                ?: state.selectedAccount?.takeIf { account -> account in sortedAccounts }
            // No screen flag changes here, so a caller still has to apply one of the screen
            // switches to show the result.
            state.copy(
                selectedAccount = selectedAccount,
                accounts = sortedAccounts
            )
        }
    }

    /**
     * Same shape as the other screen switches, but with only the no-accounts flag on and any error
     * dialog cleared.
     */
    fun showNoAccountsFound(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                showingGetAccountsProgress = false,
                errorDialog = null,
                showingNoAccountsFound = true,
                showingConfiguration = false,
                showingSuccess = false
            )
        }
    }

    /**
     * This leaves errorDialog as it is, unlike the other screen switches.
     */
    fun showTransferConfiguration(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            // Besides errorDialog, showingSubmitProgress and the overlay flags are also kept.
            it.copy(
                showingGetAccountsProgress = false,
                showingNoAccountsFound = false,
                showingConfiguration = true,
                showingSuccess = false
            )
        }
    }

    /**
     * Turned off only by dismissNumberInfo.
     */
    fun showNumberInfo(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(showingNumberInfo = true)
        }
    }

    fun dismissNumberInfo(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(showingNumberInfo = false)
        }
    }

    /**
     * Within this object, only selectAccount turns this flag off again; there is no separate
     * dismiss.
     */
    fun showAccountSelection(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(showingAccountSelection = true)
        }
    }

    /**
     * Picking an account closes the picker in the same copy. The account is not checked against
     * the accounts list.
     */
    fun selectAccount(account: DisplayMemberTransferAccount): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(selectedAccount = account, showingAccountSelection = false)
        }
    }

    /**
     * Turned off only by selectType.
     */
    fun showTypeSelection(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(showingTypeSelection = true)
        }
    }

    /**
     * Choosing a type closes the type picker in the same copy.
     */
    fun selectType(type: MemberTransferAccountType): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(selectedType = type, showingTypeSelection = false)
        }
    }

    /**
     * Stored exactly as typed, with no trimming or validation; the same holds for the member and
     * share numbers below.
     */
    fun updateMemberName(memberName: String): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(memberName = memberName)
        }
    }

    fun updateMemberNumber(memberNumber: String): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(memberNumber = memberNumber)
        }
    }

    fun updateShareNumber(shareNumber: String): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(shareNumber = shareNumber)
        }
    }

    /**
     * The state keeps the result of StringUtil.sanitizeCurrencyAmount rather than the raw input,
     * so what the field shows can differ from what was typed.
     */
    fun updateAmount(amount: String): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(amount = StringUtil.sanitizeCurrencyAmount(amount))
        }
    }

    /**
     * Cleared again by showSuccess or by any of the submit error builders below.
     */
    fun showSubmitProgress(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(showingSubmitProgress = true)
        }
    }

    /**
     * Leaves errorDialog and the loading flags for accounts unchanged.
     */
    fun showSuccess(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            // Turning configuration off here means the form and the success screen are never both
            // flagged by this update.
            it.copy(
                showingConfiguration = false,
                showingSubmitProgress = false,
                showingSuccess = true
            )
        }
    }

    /**
     * Every submit error sets showingSubmitProgress back to false, which undoes showSubmitProgress so the form
     * can be used again after the dialog.
     */
    fun showToAccountValidationError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.cannot_find_account),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.cannot_find_this_members_account_message),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    /**
     * The CONTACT_INSTITUTION tag with Contact and Close buttons makes this the only submit error
     * here with a second button.
     */
    fun showOverdueLoanError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.CONTACT_INSTITUTION to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.overdue),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.transfer_cannot_be_performed_because_loan_overdue_message),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.contact),
                    negativeButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.close),
                ),
                showingSubmitProgress = false
            )
        }
    }

    fun showInsufficientFundsError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.insufficient_funds),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.invalid_amount_submission_message),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    fun showInvalidTransferAmountError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.invalid_amount),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.the_entered_amount_cannot_be_used_for_this_transfer),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    fun showTransferNotAllowedError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.transfer_error),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.transfer_to_this_members_account_is_not_allowed),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    fun showInvalidFromAccountError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.from_account_unavailable),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.that_account_no_longer_available_from_account),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    /**
     * The NAVIGATE_BACK tag lets the dialog's handler tell this case apart from the DEFAULT
     * dialogs.
     */
    fun showUnableToConfirmError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.NAVIGATE_BACK to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.unable_to_confirm),
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.we_had_issues_confirming_your_transfer_please_try_again),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    /**
     * The message is formatted with the selected account's name. With no selection, error() throws
     * IllegalStateException when the returned function is applied, not when this method is called.
     */
    fun showMaxDebitsReachedError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    title = stringProviderForResource(id = com.welnemex.grip.R.string.transfer_limit_exceeded),
                    message = stringProviderForResource(
                        id = com.welnemex.grip.R.string.transferred_too_many_times_from_account_message,
                        it.selectedAccount?.name ?: error("no account selected")
                    ),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    /**
     * No title is passed, so ConfirmationDialogViewState's default applies. The message matches
     * the get-accounts failure, but here the type is DEFAULT with a single OK button.
     */
    fun showGenericError(): (MemberTransferViewState) -> MemberTransferViewState {
        return {
            it.copy(
                errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                    message = stringProviderForResource(id = com.welnemex.grip.R.string.oops_something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = stringProviderForResource(id = com.welnemex.grip.R.string.ok)
                ),
                showingSubmitProgress = false
            )
        }
    }

    /**
     * Created once when the object is first used and shared by every updateAccounts call.
     */
    private val balanceFormatter = DecimalFormatUtil.getCurrencyFormatter()

    // Share accounts are listed before all other types
    private val accountTypeComparator = Comparator<MemberTransferAccountType?> { type, other ->
        when (type) {
            // Equal types give 0 first, so SHARE against SHARE, or null against null, counts as a
            // tie and is left to the description ordering.
            other -> 0
            // SHARE sorts ahead of any other type, including null. Any other type against SHARE
            // gives 1 and all remaining pairs give 0. For example, (SHARE, null) gives -1, (null,
            // SHARE) gives 1 and (null, null) gives 0.
            MemberTransferAccountType.SHARE -> -1
            else -> if (other == MemberTransferAccountType.SHARE) 1 else 0
        }
    }
}

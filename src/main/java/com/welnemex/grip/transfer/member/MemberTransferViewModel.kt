/*
 * Drives a member-to-member transfer screen by keeping one immutable view state in LiveData and
 * replacing it wholesale through state-transformation functions from
 * MemberTransferViewStateUpdates. Creating the ViewModel starts loading the source accounts. Each
 * input handler then applies exactly one transformation to the current state. Submitting builds a
 * MemberTransfer from a snapshot of that state, runs the create use case and maps every result
 * code to a success or error state, triggering a sync on success and on an unconfirmed outcome.
 * Error-dialog clicks dismiss the dialog first and then act on which dialog was showing.
 */
package com.welnemex.grip.transfer.member

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.andThen
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.DialogButton.POSITIVE
import com.welnemex.android.membertransfer.model.MemberTransfer
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.membertransfer.model.ToMemberTransferAccount
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsResult
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.membertransfer.usecase.MemberTransferResult.*
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.utils.execute
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.transfer.member.MemberTransferErrorDialogType.*
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.dismissError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.dismissNumberInfo
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.selectAccount
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.selectType
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showAccountSelection
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showGenericError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showGetAccountsError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showGetAccountsProgress
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showInsufficientFundsError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showInvalidFromAccountError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showInvalidTransferAmountError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showMaxDebitsReachedError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showNoAccountsFound
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showNumberInfo
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showOverdueLoanError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showSubmitProgress
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showSuccess
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showToAccountValidationError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showTransferConfiguration
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showTransferNotAllowedError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showTypeSelection
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showUnableToConfirmError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateAccounts
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateAmount
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateMemberName
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateMemberNumber
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateShareNumber
import java.math.BigDecimal

/**
 * Takes its dependencies through the constructor, and the nested Factory supplies them.
 */
class MemberTransferViewModel(
    private val getMemberTransferAccountsUseCase: GetMemberTransferAccountsUseCase,
    private val createMemberTransferUseCase: CreateMemberTransferUseCase,
    private val syncUtil: SyncUtil
) : ViewModel() {

    /**
     * The initial state offers every MemberTransferAccountType for selection with SHARE
     * preselected. The text fields start as empty strings, and the two nulls leave those nullable
     * fields unset.
     */
    val viewState = NonNullMutableLiveData(
        MemberTransferViewState(
            false,
            null,
            false,
            false,
            emptyList(),
            false,
            null,
            "",
            "",
            MemberTransferAccountType.values().toList(),
            false,
            MemberTransferAccountType.SHARE,
            "",
            false,
            "",
            false,
            false
        )
    )

    init {
        // Loading begins during construction, so the first state the screen observes is already on
        // its way to the loading state.
        getMemberTransferAccounts()
    }

    private fun getMemberTransferAccounts() {
        // The progress state is set synchronously before the asynchronous call, so it stays
        // visible until the callback replaces it.
        performUpdate(showGetAccountsProgress())
        getMemberTransferAccountsUseCase.execute { result ->
            performUpdate(
                when (result) {
                    is GetMemberTransferAccountsResult.Failure -> showGetAccountsError()
                    is GetMemberTransferAccountsResult.Success ->
                        updateAccounts(result.accounts) andThen
                                // andThen runs updateAccounts first and then the chosen follow-up
                                // on its result. For an empty list, the accounts become empty and
                                // then showNoAccountsFound is applied; otherwise
                                // showTransferConfiguration is applied.
                                if (result.accounts.isEmpty()) showNoAccountsFound()
                                else showTransferConfiguration()
                }
            )
        }
    }

    private fun submitMemberTransfer() {
        // The local snapshot shadows the property and is read before showSubmitProgress replaces
        // the state, so the transfer is built from the values the user entered.
        val viewState = viewState.value
        performUpdate(showSubmitProgress())
        val fromAccountNumber =
            checkNotNull(viewState.selectedAccount?.number) { "no account selected" }
        val toMemberTransferAccount = ToMemberTransferAccount(
            viewState.memberNumber,
            viewState.selectedType,
            viewState.shareNumber,
            viewState.memberName
        )
        val memberTransfer = MemberTransfer(
            fromAccountNumber,
            toMemberTransferAccount,
            BigDecimal(viewState.amount)
        )
        // The when below covers every MemberTransferResult constant with no else branch, so the
        // callback always produces exactly one state update.
        createMemberTransferUseCase.execute(memberTransfer) {
            performUpdate(
                when (it) {
                    SUCCESS -> {
                        // The sync is triggered before the success state is applied.
                        syncUtil.sync()
                        showSuccess()
                    }
                    TO_ACCOUNT_VALIDATION_FAILED -> showToAccountValidationError()
                    OVERDUE_LOAN -> showOverdueLoanError()
                    INSUFFICIENT_FUNDS -> showInsufficientFundsError()
                    INVALID_TRANSFER_AMOUNT -> showInvalidTransferAmountError()
                    TRANSFER_NOT_ALLOWED -> showTransferNotAllowedError()
                    INVALID_FROM_ACCOUNT -> showInvalidFromAccountError()
                    FROM_ACCOUNT_MAX_DEBITS_REACHED -> showMaxDebitsReachedError()
                    // Unlike the other failures, this outcome also triggers a sync before its
                    // error state is shown.
                    UNABLE_TO_CONFIRM -> {
                        syncUtil.sync()
                        showUnableToConfirmError()
                    }
                    GENERIC_ERROR -> showGenericError()
                }
            )
        }
    }

    /**
     * Each of these handlers forwards to one state transformation and performs no other work.
     */
    fun onShowAccountSelection() {
        performUpdate(showAccountSelection())
    }

    fun onSelectAccount(account: DisplayMemberTransferAccount) {
        performUpdate(selectAccount(account))
    }

    fun onUpdateMemberName(memberName: String) {
        performUpdate(updateMemberName(memberName))
    }

    fun onUpdateMemberNumber(memberNumber: String) {
        performUpdate(updateMemberNumber(memberNumber))
    }

    fun onShowTypeSelection() {
        performUpdate(showTypeSelection())
    }

    fun onSelectType(type: MemberTransferAccountType) {
        performUpdate(selectType(type))
    }

    fun onUpdateShareNumber(shareNumber: String) {
        performUpdate(updateShareNumber(shareNumber))
    }

    fun onUpdateAmount(amount: String) {
        performUpdate(updateAmount(amount))
    }

    fun onShowNumberInfo() {
        performUpdate(showNumberInfo())
    }

    fun onDismissNumberInfo() {
        performUpdate(dismissNumberInfo())
    }

    /**
     * The only checks made before the use case runs are the selected-account check and amount
     * parsing inside submitMemberTransfer.
     */
    fun onSubmitTransfer() {
        submitMemberTransfer()
    }

    fun onErrorDialogClicked(type: DialogButton, activity: Activity) {
        // The dialog type is captured before dismissError replaces the state, so the branch below
        // acts on the dialog that was on screen.
        val dialog = viewState.value.errorDialog?.first
        performUpdate(dismissError())
        when (dialog) {
            // For the retry dialog, the positive button reloads the accounts (showing progress
            // again), the negative button leaves the screen, and any other button only dismisses.
            RETRY_GET_ACCOUNTS -> {
                when (type) {
                    POSITIVE -> getMemberTransferAccounts()
                    DialogButton.NEGATIVE -> activity.onBackPressed()
                    else -> Unit
                }
            }
            // This dialog only leaves the screen on the positive button; any other button just
            // dismisses it.
            NAVIGATE_BACK -> {
                when (type) {
                    POSITIVE -> activity.onBackPressed()
                    else -> Unit
                }
            }
            CONTACT_INSTITUTION -> {
                when (type) {
                    // The cast throws ClassCastException if the hosting Activity does not
                    // implement InstitutionNavigation.
                    POSITIVE -> (activity as InstitutionNavigation).showInstitutionSupport()
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Cancelling only dismisses the dialog and never triggers a retry or navigation.
     */
    fun onErrorDialogCancelled() {
        performUpdate(dismissError())
    }

    /**
     * Dismissing success leaves the screen through the Activity and changes no view state.
     */
    fun onDismissSuccess(activity: Activity) {
        activity.onBackPressed()
    }

    // Applies the given state transformation to the current view state
    private fun performUpdate(action: MemberTransferViewState.() -> MemberTransferViewState) =
        viewState.setValue(viewState.value.action())

    /**
     * Both use cases are cleared alongside the ViewModel; their execute callbacks are the only
     * places that call performUpdate asynchronously.
     */
    override fun onCleared() {
        super.onCleared()
        getMemberTransferAccountsUseCase.clear()
        createMemberTransferUseCase.clear()
    }

    /**
     * Holds the three dependencies so the ViewModel can be built by a ViewModelProvider without a
     * no-argument constructor.
     */
    class Factory(
        private val getMemberTransferAccountsUseCase: GetMemberTransferAccountsUseCase,
        private val createMemberTransferUseCase: CreateMemberTransferUseCase,
        private val syncUtil: SyncUtil
    ) {
        /**
         * create wraps the constructor call in viewModelFactory, passing through the same
         * dependency instances this Factory holds.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            MemberTransferViewModel(
                getMemberTransferAccountsUseCase,
                createMemberTransferUseCase,
                syncUtil
            )
        }
    }

}

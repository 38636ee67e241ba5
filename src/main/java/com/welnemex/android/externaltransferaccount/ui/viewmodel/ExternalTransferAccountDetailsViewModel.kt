/*
 * Backs the details screen for one external transfer account, which may be pending (Either.Left)
 * or verified (Either.Right). Account data flows from an observed use case into observeAccount,
 * which writes a single immutable state object in modelState; every user action copies that
 * object, so the screen re-renders from one place. Long-running work (micro-deposit send and
 * verify, rename, delete) runs on the io dispatcher inside viewModelScope, with a progress dialog
 * set before and cleared after. Results reach the UI through state, toasts, snackbars or
 * navigation events, and dialog clicks are routed by the DialogActionType stored next to the
 * dialog.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Details
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewState.DialogActionType
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.StringUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExternalTransferAccountDetailsViewModel(
  accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
  private val getDetailsAccountUseCaseUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  internal val accountRenameUseCase: ExternalTransferAccountRenameUseCase,
  private val verifyMicroDepositUseCase: VerifyMicroDepositVerificationUseCase,
  internal val deleteLocalPendingAccountUseCase: DeleteLocalPendingExternalTransferAccountUseCase,
  private val getUnmaskedAccountNumberUseCase: GetUnmaskedAccountNumberUseCase,
  private val deleteExternalTransferAccountUseCase: DeleteExternalTransferAccountUseCase,
  private val initiateMicroDepositUseCase: InitiateMicroDepositsUseCase,
  private val syncUtil: SyncUtil,
  private val dispatchers: DispatcherProvider
) : ViewModel() {

  /**
   * Single mutable source of truth; it starts with no account, no inputs and no dialogs until the
   * observers below fill it in.
   */
  private val modelState: NonNullMutableLiveData<ExternalTransferAccountDetailsViewModelState> =
    NonNullMutableLiveData(
      ExternalTransferAccountDetailsViewModelState(null, null, null, null, dialog = null, progressDialog = null)
    )

  /**
   * Exposes the same object as modelState through an out-projected type, so the screen sees
   * changes but gets no typed setter for the internal state class.
   */
  val viewState: NonNullMutableLiveData<out ExternalTransferAccountDetailsViewState> = modelState

  /**
   * One-shot navigation events, including navigateBack when the observed account disappears.
   */
  val navigation = NavigationLiveEvent()

  /**
   * One-shot string resource ids for toasts, used for rename results and account removal.
   */
  val showToast = SingleLiveEvent<Int>()

  /**
   * One-shot string resource ids for error snackbars from micro-deposit sending and verification.
   */
  val showErrorSnackBar = SingleLiveEvent<Int>()

  // Replaced after a successful verification so the verified account is observed instead
  var getAccountDetailsJob: Job = getDetailsAccountUseCaseUseCase.observe(accountId)
    .observeWithViewModel(this, dispatchers) { observeAccount(it) }

  /**
   * Merges the primary institution's abilities into state whenever they change, independently of
   * the account observer.
   */
  init {
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(
      this,
      dispatchers
    ) {
      modelState.value = modelState.value.copy(
        institutionAbilitiesVo = it.abilities
      )
    }
  }

  /**
   * Keeps at most four characters of the sanitized input; a sanitized value of "0.123" is stored
   * as "0.12", and an empty result is stored as "".
   */
  fun setAmountOne(amount: String) {
    modelState.value = modelState.value.copy(
      amountInputOne = StringUtil.sanitizeCurrencyAmount(amount).takeIf {
        it.isNotEmpty()
      }?.take(4) ?: ""
    )
  }

  /**
   * Same rule as setAmountOne, for the second micro-deposit amount.
   */
  fun setAmountTwo(amount: String) {
    modelState.value = modelState.value.copy(
      amountInputTwo = StringUtil.sanitizeCurrencyAmount(amount).takeIf {
        it.isNotEmpty()
      }?.take(4) ?: ""
    )
  }

  /**
   * Does nothing while no account is loaded; the Either side decides whether verification may run
   * at all.
   */
  fun onSubmit() {
    modelState.value.account?.let { account ->
      when (account) {
        is Either.Left -> {
          // Launched rather than awaited because verification suspends on the io dispatcher and
          // updates the progress dialog itself.
          viewModelScope.launch {
            verifyMicroDeposits(account.value)
          }
        }

        is Either.Right -> throw IllegalStateException("Should not call micro deposit verification on a verified ETA")
      }
    }
  }

  /**
   * Only pending accounts can be sent micro deposits; with no loaded account the call is ignored.
   */
  fun onSendMicroDeposits() {
    modelState.value.account?.let { account ->
      when (account) {
        is Either.Left -> {
          viewModelScope.launch {
            initiateMicroDeposits(account.value)
          }
        }

        is Either.Right -> throw IllegalStateException("Should not call send micro deposits on a verified ETA")
      }
    }
  }

  /**
   * Pending accounts get a title-only confirmation, while verified accounts also get a warning
   * message; the DELETE_ACCOUNT type makes the positive button start deletion.
   */
  fun onDeleteSelected() {
    modelState.value.account?.let { account ->
      val messageResId = when (account) {
        is Either.Left -> {
          null
        }

        is Either.Right -> {
          R.string.remove_external_account_warning
        }
      }
      setDialog(
        R.string.remove_account,
        messageResId,
        R.string.remove,
        R.string.cancel,
        DialogActionType.DELETE_ACCOUNT
      )
    } ?: throw IllegalStateException("Account cannot be null when trying to delete")
  }

  /**
   * The action type must be read before dismissDialog clears the dialog, otherwise every click
   * would see null and do nothing.
   */
  fun onDialogClicked(type: DialogButton) {
    val dialogAction = modelState.value.dialog?.first
    dismissDialog()
    when (type) {
      DialogButton.POSITIVE -> {
        when (dialogAction) {
          DialogActionType.CONTACT -> navigation.navigate(
            Details.toInstitutionSupport,
            InstitutionDestinations.Support.Args
          )

          // The progress dialog is shown right away; deleteAccount clears it once the use case
          // returns.
          DialogActionType.DELETE_ACCOUNT -> {
            setProgressDialog(R.string.deleting_account)
            viewModelScope.launch {
              deleteAccount()
            }
          }

          DialogActionType.VIEW_TRANSFERS -> navigation.navigate(
            Details.toTransferProcess,
            TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromNothing())
          )

          // Plain informational dialogs and clicks without an open dialog only close it.
          DialogActionType.DISMISS, null -> Unit // No-op
        }
      }

      DialogButton.NEGATIVE, DialogButton.NEUTRAL -> Unit // No-op
    }
  }

  /**
   * Holds the edited name only in state; nothing is persisted until submitRename.
   */
  fun setAccountName(accountName: String) {
    modelState.value = modelState.value.copy(
      modifiedAccountName = accountName
    )
  }

  /**
   * Restores the edited name to the loaded account's stored name, or null when no account is
   * loaded.
   */
  fun cancelRename() {
    modelState.value = modelState.value.copy(
      modifiedAccountName = when (val account = modelState.value.account) {
        null -> null

        is Either.Left -> {
          account.value.name
        }

        is Either.Right -> {
          account.value.name
        }
      }
    )
  }

  /**
   * Throws if no name was edited or no account is loaded; the renamed copy keeps the account's
   * Either side, so the use case knows whether it is pending or verified.
   */
  fun submitRename() {
    val modifiedAccountName = modelState.value.modifiedAccountName
    checkNotNull(modifiedAccountName) { "Cannot submit null name" }
    val account = modelState.value.account?.let {
      when (val account = it) {
        is Either.Left -> {
          account.value.copy(
            name = modifiedAccountName
          ).left()
        }

        is Either.Right -> {
          account.value.copy(
            name = modifiedAccountName
          ).right()
        }
      }
    } ?: throw IllegalStateException("Account cannot be null when trying update name")
    viewModelScope.launch {
      // Only the result is reported here; a successful rename reaches the screen again through the
      // account observer.
      val result = withContext(dispatchers.io) { accountRenameUseCase.run(account) }
      showToast.value = when (result) {
        ExternalTransferAccountRenameUseCase.Result.SUCCESS -> R.string.name_successfully_changed
        ExternalTransferAccountRenameUseCase.Result.FAILURE -> R.string.failed_to_change_name
      }
    }
  }

  /**
   * Shows the progress dialog, runs the request on io, and always clears the progress dialog
   * before acting on the result.
   */
  private suspend fun initiateMicroDeposits(pendingAccount: PendingExternalTransferAccount) {
    setProgressDialog(R.string.sending_deposits)
    val result = withContext(dispatchers.io) { initiateMicroDepositUseCase.run(pendingAccount.id) }
    dismissProgress()
    when (result) {
      // Success opens the success screen with only the pending id set, so that screen can tell
      // which kind of account it shows.
      InitiateMicroDepositsUseCase.Result.SUCCESS -> navigation.navigate(
        Details.toExternalDetailsSuccess,
        ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args(
          externalTransferAccountId = null,
          pendingExternalTransferAccountId = pendingAccount.id.id
        )
      )

      InitiateMicroDepositsUseCase.Result.FAILURE -> showErrorSnackBar.value =
        R.string.failed_to_sent_micro_deposits
    }
  }

  /**
   * Starts with the masked number already in state and swaps in the full number only if the use
   * case delivers one through its callback.
   */
  private fun fetchUnmaskedAccountNumber(
    accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>
  ) {
    getUnmaskedAccountNumberUseCase.execute(accountId) { option ->
      when (option) {
        is None -> Unit // Nothing to update here, the viewstate will already be displaying the masked version
        is Some<String> -> {
          modelState.value = modelState.value.copy(
            accountNumber = option.value
          )
        }
      }
    }
  }

  /**
   * Unwraps both id wrappers into their raw ids while keeping the Either side; returns without
   * calling the use case when no account is loaded.
   */
  private suspend fun deleteAccount() {
    val accountId = modelState.value.account?.mapLeft { it.id }?.map { it.id } ?: return
    val result =
      withContext(dispatchers.io) { deleteExternalTransferAccountUseCase.run(accountId) }
    dismissProgress()
    when (result) {
      // The retry dialog reuses DELETE_ACCOUNT, so pressing retry goes back through
      // onDialogClicked and starts deletion again.
      DeleteExternalTransferAccountUseCase.Result.FAILURE -> {
        setDialog(
          title = null,
          R.string.error_deleting_transfer_account_message,
          positiveButton = R.string.retry,
          negativeButton = R.string.cancel,
          dialogType = DialogActionType.DELETE_ACCOUNT
        )
      }

      // Partial failure offers a jump to the transfer flow through the VIEW_TRANSFERS action.
      DeleteExternalTransferAccountUseCase.Result.FAILED_TO_DELETE_TRANSFERS -> {
        setDialog(
          R.string.issue_removing_account,
          R.string.could_not_delete_all_transfers_message,
          positiveButton = R.string.view_transfers,
          negativeButton = R.string.ok,
          dialogType = DialogActionType.VIEW_TRANSFERS
        )
      }

      // No UI change is made here for success.
      DeleteExternalTransferAccountUseCase.Result.SUCCESS -> Unit
    }
  }

  private suspend fun verifyMicroDeposits(pendingAccount: PendingExternalTransferAccount) {
    // Takes a snapshot before showing the progress dialog; the amounts sent are those entered at
    // submit time.
    val viewState = modelState.value
    setProgressDialog(R.string.please_wait_while_we_verify_your_amounts)
    val result = withContext(dispatchers.io) {
      verifyMicroDepositUseCase.run(
        VerifyMicroDepositVerificationUseCase.Params(
          amountOne = viewState.amountInputOne,
          amountTwo = viewState.amountInputTwo,
          id = pendingAccount.id
        )
      )
    }
    dismissProgress()
    when (result) {
      is VerifyMicroDepositVerificationUseCase.Result.Success -> {
        // The pending observer is cancelled before the local pending record is deleted; otherwise
        // it could deliver None for the deleted record, and observeAccount would show the removed
        // toast and navigate back.
        getAccountDetailsJob.cancel()
        withContext(dispatchers.io) { deleteLocalPendingAccountUseCase.run(pendingAccount.id) }
        // Observes the newly verified account by its id, so the screen keeps showing live data
        // after the navigation below.
        getAccountDetailsJob = getDetailsAccountUseCaseUseCase.observe(
          Either.Right(result.account.id)
        ).observeWithViewModel(this, dispatchers) { observeAccount(it) }
        syncUtil.sync()
        navigation.navigate(
          Details.toExternalDetailsSuccess,
          ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args(
            externalTransferAccountId = result.account.id.id,
            pendingExternalTransferAccountId = null
          )
        )
      }

      VerifyMicroDepositVerificationUseCase.Result.IncorrectGuess -> {
        showErrorSnackBar.value = R.string.amounts_do_not_match_message
      }

      VerifyMicroDepositVerificationUseCase.Result.MicroDepositExpired -> {
        showErrorSnackBar.value = R.string.micro_deposits_have_expired
      }

      VerifyMicroDepositVerificationUseCase.Result.GenericFailure -> {
        showErrorSnackBar.value =
          R.string.oops_something_went_wrong_on_our_end_please_try_again_later
      }

      // A blocked account gets a dialog instead of a snackbar; its positive button leads to
      // institution support through CONTACT.
      VerifyMicroDepositVerificationUseCase.Result.AccountBlocked ->
        setDialog(
          R.string.account_blocked,
          R.string.account_blocked_message,
          R.string.contact,
          R.string.cancel,
          DialogActionType.CONTACT
        )
    }
  }

  /**
   * Called for every emission of the account observer, including the replacement observer set up
   * after verification.
   */
  internal fun observeAccount(
    option: Option<Either<PendingExternalTransferAccount, ExternalTransferAccount>>
  ) {
    when (option) {
      // None means the account no longer exists, so the screen reports the removal and leaves.
      None -> {
        showToast.value = R.string.account_removed
        navigation.navigateBack()
      }

      is Some<Either<PendingExternalTransferAccount, ExternalTransferAccount>> -> {
        val account = option.value
        val maskedAccountNumber =
          account.fold({ it.maskedAccountNumber }, { it.maskedAccountNumber })
        val accountName = account.fold({ it.name }, { it.name })
        // Each emission resets modifiedAccountName to the stored name, which discards any unsaved
        // rename text, and puts the masked number back until the unmasked one arrives.
        modelState.value = modelState.value.copy(
          account = account,
          modifiedAccountName = accountName,
          accountNumber = maskedAccountNumber
        )
        fetchUnmaskedAccountNumber(
          account.mapLeft { it.id }.map { it.id }
        )
      }
    }
  }

  /**
   * Clears the unmasked-number use case and cancels the current account job; the job is a var, so
   * this cancels whichever observer is active at that moment.
   */
  override fun onCleared() {
    super.onCleared()
    getUnmaskedAccountNumberUseCase.clear()
    getAccountDetailsJob.cancel()
  }

  /**
   * Stores the action type paired with the dialog so onDialogClicked can route the positive click;
   * the user must press a button, and the negative button is omitted when its id is null.
   */
  private fun setDialog(
    title: Int?,
    message: Int?,
    positiveButton: Int = R.string.ok,
    negativeButton: Int? = null,
    dialogType: DialogActionType
  ) {
    modelState.value = modelState.value.copy(
      dialog = dialogType to ConfirmationDialogViewState(
        userRequiredToPressButton = true,
        title = title?.let(StringProvider::stringProviderForResource),
        message = message?.let(StringProvider::stringProviderForResource),
        positiveButtonText = StringProvider.stringProviderForResource(positiveButton),
        negativeButtonText = negativeButton?.let(StringProvider::stringProviderForResource)
      )
    )
  }

  /**
   * Closes the confirmation dialog only; a progress dialog, if shown, is tracked separately.
   */
  private fun dismissDialog() {
    modelState.value = modelState.value.copy(
      dialog = null
    )
  }

  private fun dismissProgress() {
    modelState.value = modelState.value.copy(
      progressDialog = null
    )
  }

  /**
   * Marked as a string resource so only a resource id is stored in state.
   */
  private fun setProgressDialog(@StringRes newText: Int) {
    modelState.value = modelState.value.copy(
      progressDialog = newText
    )
  }

  /**
   * Holds the shared dependencies so each screen can build a view model for its own account id.
   */
  class Factory(
    internal val detailsUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
    internal val getUnmaskedAccountNumberUseCase: GetUnmaskedAccountNumberUseCase,
    internal val verifyMicroDepositUseCase: VerifyMicroDepositVerificationUseCase,
    internal val deleteLocalPendingAccountUseCase: DeleteLocalPendingExternalTransferAccountUseCase,
    internal val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    internal val deleteExternalTransferAccount: DeleteExternalTransferAccountUseCase,
    internal val updateNameUseCase: ExternalTransferAccountRenameUseCase,
    internal val initiateMicroDepositUseCase: InitiateMicroDepositsUseCase,
    internal val syncUtil: SyncUtil,
    internal val dispatchers: DispatcherProvider
  ) {

    fun create(
      pendingExternalTransferAccountId: PendingExternalTransferAccountId?,
      externalTransferAccountId: ExternalTransferAccountId?
    ): ViewModelProvider.Factory = viewModelFactory {
      // A pending id takes precedence when both ids are given; if both are null, checkNotNull
      // throws IllegalStateException inside the factory lambda.
      val externalTransferId =
        checkNotNull(pendingExternalTransferAccountId?.left() ?: externalTransferAccountId?.right()) {
          "attempting to create a details ViewModel without a proper id"
        }
      ExternalTransferAccountDetailsViewModel(
        externalTransferId,
        detailsUseCase,
        observePrimaryInstitutionUseCase,
        updateNameUseCase,
        verifyMicroDepositUseCase,
        deleteLocalPendingAccountUseCase,
        getUnmaskedAccountNumberUseCase,
        deleteExternalTransferAccount,
        initiateMicroDepositUseCase,
        syncUtil,
        dispatchers,
      )
    }
  }
}

/*
 * Drives a screen that reviews an incoming payment request before it is accepted, keeping all
 * screen data in one modelState that each step reads through modelState.value and changes through
 * updateModelState. Construction starts five parallel background loads and merges their results
 * once. A missing request, funding account or notice leads to the init failure path. Sending runs
 * in order: notice check, then first-payment confirmation, then the accept call, whose result
 * picks a state update or a navigation. Note edits are checked by UTF-8 byte length and character
 * rules before being shown and stored, and dialog callbacks map the open dialog's type and the
 * pressed button to retry, accept or leave.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import android.text.SpannableString
import android.text.util.Linkify
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.DoNotShowRegDAgainUseCase
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.IsRegDNoticeRequiredUseCase
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.GetContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetNoteUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRegDNoticeUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.StoreFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.StoreNoteUseCase
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.itemselection.ItemViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the confirmation dialog callbacks, so button presses and cancels on dialogs raised
 * from this state come back to onDialogClicked and onDialogCancelled.
 */
internal class AcceptRequestReviewViewModel(
  dispatchers: DispatcherProvider,
  val getOrFetchRequestUseCase: GetOrFetchRequestUseCase,
  val getOrFetchContactUseCase: GetOrFetchContactUseCase,
  val getContactUseCase: GetContactUseCase,
  val getOrFetchFundingAccountUseCase: GetOrFetchFundingAccountUseCase,
  val storeFundingAccountUseCase: StoreFundingAccountUseCase,
  val getNoteUseCase: GetNoteUseCase,
  val storeNoteUseCase: StoreNoteUseCase,
  val isRegDNoticeRequiredUseCase: IsRegDNoticeRequiredUseCase,
  val doNotShowRegDAgainUseCase: DoNotShowRegDAgainUseCase,
  val getOrFetchRegDNoticeUseCase: GetOrFetchRegDNoticeUseCase,
  val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
  val acceptRequestUseCase: AcceptRequestUseCase,
  val navigation: NavigationLiveEvent
) : BaseViewModel<AcceptRequestReviewModelState, AcceptRequestReviewViewState>(), ViewStateConfirmationDialogFragment.Callbacks, CurrencySyntax {
  /**
   * Kept as a property because the coroutine bodies below move their work onto dispatchers.io long
   * after construction.
   */
  private val dispatchers = dispatchers
  /**
   * Holds the most recent account-fetch coroutine so that dismissing the picker can cancel it; a
   * retry replaces the reference, and only the job held at dismissal is cancelled.
   */
  private var getAccountsJob: Job? = null

  /**
   * Starts with every nullable field null, an empty account list and all three flags false, so the
   * required values are absent until the first load succeeds.
   */
  override val modelState =
    NonNullMutableLiveData(AcceptRequestReviewModelState(null, null, null, listOf(), null, null, null, null, false, false, false, null))

  /**
   * Carries a string resource id for note warnings as a separate event, apart from the model
   * state.
   */
  val showNoteInputWarning = SingleLiveEvent<Int>()

  init {
    // Loading begins as soon as the view model is created; the init error dialog's positive button
    // calls the same method again to retry.
    fetchScreenInformation()
  }

  private fun fetchScreenInformation() {
    updateModelState(FetchScreenInformationLambda)
    viewModelScope.launch {
      // All five async blocks start before any await, so the loads run concurrently on the io
      // dispatcher and the wait is set by the slowest one.
      val requestDeferred = async(dispatchers.io) { FetchRequestResult(this@AcceptRequestReviewViewModel)() }
      val contactDeferred = async(dispatchers.io, block = FetchScreenInformationContactDeferred(this@AcceptRequestReviewViewModel))
      val fundingAccountDeferred = async(dispatchers.io, block = FetchScreenInformationFundingAccountResultDeferred(this@AcceptRequestReviewViewModel))
      val noteDeferred = async(dispatchers.io, block = FetchScreenInformationNoteDeferred(this@AcceptRequestReviewViewModel))
      val regDNoticeDeferred = async(dispatchers.io) { FetchRegDNoticeResult(this@AcceptRequestReviewViewModel)() }

      // Contact and note are used exactly as returned, with no success check; only the request,
      // funding account and notice are unwrapped from result types.
      val contact = contactDeferred.await()
      val note = noteDeferred.await()
      val request = when (val result = requestDeferred.await()) {
        is GetOrFetchRequestUseCase.Result.Success -> result.request
        else -> null
      }
      val fundingAccount = when (val result = fundingAccountDeferred.await()) {
        is GetOrFetchFundingAccountUseCase.Result.Success -> result.account
        else -> null
      }
      val regDNotice = when (val result = regDNoticeDeferred.await()) {
        is GetOrFetchRegDNoticeUseCase.Result.Success -> result.notice
        else -> null
      }

      when {
        // Any of the three required values being null goes to init failure, while a null contact
        // or note does not; for example, request and account succeeding but the notice failing
        // still fails the screen.
        request == null || fundingAccount == null || regDNotice == null -> onInitFailure()
        else -> updateModelState(FetchScreenInformationStateLambda(request, contact, fundingAccount, note, regDNotice))
      }
    }
  }

  fun onSelectAccount() {
    fetchAccounts()
  }

  fun onSendButtonClick() {
    viewModelScope.launch {
      // Both !! assume the initial load has succeeded; calling this before then throws.
      val institutionRegDNotice = modelState.value.institutionRegDNotice!!
      val account = modelState.value.fundingAccount!!
      val isRegDNoticeRequired = withContext(dispatchers.io) { isRegDNoticeRequired(account) }
      when {
        // Skips straight on when no notice is needed or the notice text is blank, whitespace-only
        // included; otherwise the flag is raised and the answer returns through
        // onRegDNoticeAccepted or onRegDNoticeDismissed.
        !isRegDNoticeRequired || institutionRegDNotice.isBlank() -> showFirstPaymentConfirmationOrAccept()
        else -> updateModelState { it.copy(isRegDNoticeRequired = true) }
      }
    }
  }

  private fun onInitFailure() {
    updateModelState(AcceptRequestReviewViewModelOnInitFailure)
  }

  private fun fetchAccounts() {
    updateModelState(FetchAccountsLambda)
    getAccountsJob = viewModelScope.launch {
      // The withContext scope itself is passed to the fetch, so its work runs inside the
      // cancellable job stored above.
      when (val result = withContext(dispatchers.io) { FetchAccountsResult(this@AcceptRequestReviewViewModel)(this) }) {
        is GetAccountsResult.Success -> when {
          // An empty account list is handled the same way as an error, so the picker never opens
          // with no items.
          result.accounts.isNotEmpty() -> displaySelectAccounts(result.accounts)
          else -> displaySelectAccountError()
        }
        GetAccountsResult.Error -> displaySelectAccountError()
      }
    }
  }

  private fun displaySelectAccounts(accounts: List<Account>) {
    val accountItems = accounts.map { account -> account.toAccountViewState() }
    updateModelState(DisplaySelectAccountsLambda(accountItems, accounts))
  }

  /**
   * The caption prefixes a dollar sign to the formatted balance and is null when there is no
   * balance; isSelected marks the current funding account by id.
   */
  private fun Account.toAccountViewState() =
    ItemViewState(
      name = displayName,
      caption = balance?.let { "$${it.format()}" },
      isSelected = modelState.value.fundingAccount?.id == id
    )

  private fun displaySelectAccountError() {
    updateModelState(DisplaySelectAccountErrorLambda)
  }

  fun onSelectAccountRetry() {
    fetchAccounts()
  }

  fun onSelectAccountCancel() {
    updateModelState(AcceptRequestReviewViewModelOnSelectAccountCancel)
  }

  fun onSelectAccountDismissed() {
    // Cancelling stops a late result from setting the account items after the picker has closed.
    getAccountsJob?.cancel()
    // Clearing the reference keeps a later dismissal from cancelling a job that has already been
    // replaced.
    getAccountsJob = null
    updateModelState(AcceptRequestReviewViewModelOnSelectAccountDismissed)
  }

  fun onAccountSelected(accountName: String) {
    // Matches by display name against the loaded list and takes the first match, so two accounts
    // sharing a name resolve to the first; the !! throws if the name is not in the list.
    val account = modelState.value.accounts.find { account -> account.displayName == accountName }!!
    viewModelScope.launch {
      // The store completes on io before the state update, so the screen shows the new account
      // only after it has been stored.
      withContext(dispatchers.io) { AcceptRequestReviewViewModelOnAccountSelectedStore(this@AcceptRequestReviewViewModel, account)() }
      updateModelState(AcceptRequestReviewViewModelOnAccountSelected(account))
    }
  }

  fun onRegDNoticeAccepted(doNotShowAgain: Boolean) {
    // The do-not-show-again store runs in its own coroutine and is not awaited; the send flow
    // below continues at once.
    if (doNotShowAgain) {
      viewModelScope.launch {
        val fundingAccount = modelState.value.fundingAccount!!
        withContext(dispatchers.io) { AcceptRequestReviewViewModelOnRegDNoticeAcceptedDoNotShow(this@AcceptRequestReviewViewModel, fundingAccount)() }
      }
    }

    updateModelState { it.copy(isRegDNoticeRequired = false) }
    showFirstPaymentConfirmationOrAccept()
  }

  fun onRegDNoticeDismissed() {
    updateModelState { it.copy(isRegDNoticeRequired = false) }
  }

  private fun showFirstPaymentConfirmationOrAccept() {
    val contact = modelState.value.contact
    // A null contact counts as no earlier payment, so the first-payment confirmation is shown; its
    // positive button later calls acceptRequest.
    when (contact != null && contact.hasMadePayment) {
      true -> acceptRequest()
      else -> updateModelState(FirstPaymentConfirmationReducer)
    }
  }

  private fun acceptRequest() {
    // Every result handler below clears the sending flag except NotHighRiskEnabled, which
    // navigates away instead.
    updateModelState(AcceptRequestReviewViewModelAcceptRequestLambda)
    viewModelScope.launch {
      // Each result type maps to exactly one handler; NotHighRiskEnabled leaves the screen for
      // high-risk authorization instead of showing a dialog.
      when (withContext(dispatchers.io) { AcceptRequestReviewViewModelAcceptRequestResult(this@AcceptRequestReviewViewModel)(this) }) {
        is AcceptRequestResult.Success -> onAcceptRequestResultSuccess()
        is AcceptRequestResult.NotHighRiskEnabled -> openHighRisk()
        is AcceptRequestResult.NotEnoughFunds -> updateModelState(NotEnoughFundsStateUpdate)
        is AcceptRequestResult.LimitExceeded -> updateModelState(LimitExceededStateUpdate)
        is AcceptRequestResult.VelocityExceeded -> updateModelState(AcceptRequestReviewViewModelOnAcceptRequestVelocityExceeded)
        is AcceptRequestResult.Blacklisted -> updateModelState(BlacklistedStateUpdate)
        is AcceptRequestResult.RestrictedToken -> updateModelState(RestrictedTokenStateUpdate)
        is AcceptRequestResult.RestrictedRecipient -> updateModelState(RestrictedRecipientStateUpdate)
        is AcceptRequestResult.TransactionProhibited -> updateModelState(AcceptRequestReviewViewModelOnAcceptRequestTransactionProhibited)
        is AcceptRequestResult.UnrecoverableError -> updateModelState(AcceptRequestReviewViewModelOnAcceptRequestUnrecoverableError)
        is AcceptRequestResult.ServiceUnavailable -> updateModelState(AcceptRequestReviewViewModelOnAcceptRequestServiceUnavailable)
        is AcceptRequestResult.Error -> updateModelState(AcceptRequestReviewViewModelOnAcceptRequestUnhandledError)
        is AcceptRequestResult.HandledError -> updateModelState(HandledErrorStateUpdate)
      }
    }
  }

  private fun onAcceptRequestResultSuccess() {
    viewModelScope.launch {
      // The contact is fetched again after a successful accept.
      val result = withContext(dispatchers.io) { FetchContactResult(this@AcceptRequestReviewViewModel)() }
      updateModelState(ContactResultStateUpdate(result))
      // The model state is updated first, so the contact is current before the confirmation
      // screen opens.
      openConfirmation()
    }
  }

  fun onNoteInputUpdated(note: String) {

    // Length is counted in UTF-8 bytes, not characters: 70 characters that each take two bytes
    // reach the 140-byte limit just as 140 ASCII characters do.
    val userCharacterSize = note.toByteArray(Charsets.UTF_8).size

    when {
      // Exactly 140 bytes is still accepted unless it has restricted characters. The warning only
      // tells the user that no more input fits.
      userCharacterSize == 140 && !noteHasZelleRestrictedCharacters(note) -> {
        // A 140-byte note with a URL is still kept, with the URL error attached.
        showNoteInputWarning.value = R.string.zelle_max_memo_length_reached
        updateNote(note, noteError = if (noteHasUrl(note)) StringProvider.stringProviderForResource(R.string.zelle_memo_has_url) else null)
      }
      // Over the limit, the view is reset to the last accepted note, or to an empty note when none
      // has been accepted yet, and that text is stored again.
      userCharacterSize > 140 -> {
        showNoteInputWarning.value = R.string.zelle_max_memo_length_exceeded
        // Reset note to the last validated user input.
        updateNote(modelState.value.note.orEmpty())
      }
      // Overwrites the user memo entry and doesn't update the modelState.note.
      noteHasZelleRestrictedCharacters(note) -> {
        showNoteInputWarning.value = R.string.zelle_memo_special_character
        updateNote(modelState.value.note.orEmpty())
      }
      // Keeps the note but flags it with an error.
      noteHasUrl(note) -> {
        updateNote(note, noteError = StringProvider.stringProviderForResource(R.string.zelle_memo_has_url))
      }
      // Valid user note.
      else -> {
        updateNote(note)
      }
    }
  }

  /**
   * Each call both updates the state and starts a new background store, including the restore
   * cases that reapply the previous note.
   */
  private fun updateNote(note: String, noteError: StringProvider? = null) {
    // Update the text of what the user sees and allow it to be transferred.
    updateModelState(UpdateNoteReducer(note, noteError))

    viewModelScope.launch {
      withContext(dispatchers.io) {
        storeNote(note)
      }
    }
  }

  private fun noteHasZelleRestrictedCharacters(note: String): Boolean {
    // Besides the single symbols, this matches the literal sequences "&gt" and "&lt" anywhere in
    // the note, with or without a trailing semicolon.
    return Regex("<|>|%|/|~|`|\\{|\\}|\\||\\&gt|\\&lt").find(note) != null
  }

  private fun noteHasUrl(note: String): Boolean {
    // addLinks returns true when it finds at least one web URL in the text, which is all this
    // check uses; the spannable copy is thrown away.
    return Linkify.addLinks(SpannableString.valueOf(note), Linkify.WEB_URLS)
  }

  private fun dismissDialog() {
    updateModelState(DismissDialogLambda)
  }

  /**
   * The dialog is read from state before dismissal, so the branch still sees its type; inside run,
   * this.type is the dialog type and type is the pressed button.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    modelState.value.acceptRequestDialog?.run {
      dismissDialog()
      when (this.type) {
        DialogType.INIT_GENERIC_ERROR -> when (type) {
          DialogButton.POSITIVE -> fetchScreenInformation()
          else -> closeAcceptRequest()
        }
        // Positive accepts and negative leaves; any other button only dismisses the dialog and
        // keeps the user on the review screen.
        DialogType.FIRST_PAYMENT_WARNING -> when (type) {
          DialogButton.POSITIVE -> acceptRequest()
          DialogButton.NEGATIVE -> closeAcceptRequest()
          else -> {}
        }
        DialogType.ACCEPT_REQUEST_NOT_ENOUGH_FUNDS,
        DialogType.ACCEPT_REQUEST_LIMIT_EXCEEDED,
        DialogType.ACCEPT_REQUEST_VELOCITY_EXCEEDED,
        DialogType.ACCEPT_REQUEST_GENERIC_ERROR,
        DialogType.ACCEPT_REQUEST_UNHANDLED_ERROR,
        DialogType.ACCEPT_REQUEST_RESTRICTED_RECIPIENT,
        DialogType.ACCEPT_REQUEST_SERVICE_UNAVAILABLE -> closeAcceptRequest()
        // For these two types the positive button opens institution support instead of leaving the
        // flow.
        DialogType.ACCEPT_REQUEST_BLACKLISTED,
        DialogType.ACCEPT_REQUEST_TRANSACTION_PROHIBITED -> when (type) {
          DialogButton.POSITIVE -> contactSupport()
          else -> closeAcceptRequest()
        }
        DialogType.ACCEPT_REQUEST_RESTRICTED_TOKEN -> when (type) {
          DialogButton.POSITIVE -> openSettings()
          else -> closeAcceptRequest()
        }
      }
    }
  }

  /**
   * Cancelling any dialog type leaves the accept flow, including the init error that a button
   * press could retry.
   */
  override fun onDialogCancelled(tag: String?) {
    modelState.value.acceptRequestDialog?.run {
      when (this.type) {
        DialogType.INIT_GENERIC_ERROR,
        DialogType.FIRST_PAYMENT_WARNING,
        DialogType.ACCEPT_REQUEST_NOT_ENOUGH_FUNDS,
        DialogType.ACCEPT_REQUEST_LIMIT_EXCEEDED,
        DialogType.ACCEPT_REQUEST_VELOCITY_EXCEEDED,
        DialogType.ACCEPT_REQUEST_GENERIC_ERROR,
        DialogType.ACCEPT_REQUEST_BLACKLISTED,
        DialogType.ACCEPT_REQUEST_RESTRICTED_TOKEN,
        DialogType.ACCEPT_REQUEST_UNHANDLED_ERROR,
        DialogType.ACCEPT_REQUEST_RESTRICTED_RECIPIENT,
        DialogType.ACCEPT_REQUEST_TRANSACTION_PROHIBITED,
        DialogType.ACCEPT_REQUEST_SERVICE_UNAVAILABLE -> closeAcceptRequest()
      }
    }
  }

  private fun closeAcceptRequest() {
    // Pops the whole accept request flow, so the user leaves the review screen together with the
    // flow it belongs to.
    navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, EmptyArgs)
  }

  private fun openSettings() {
    navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.Review.toManageTokens, ZelleDestinations.MainFlow.ManageTokens.Args())
  }

  private fun contactSupport() {
    navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.Review.toInstitutionSupport, InstitutionDestinations.Support.Args)
  }

  private fun openConfirmation() {
    navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.Review.toConfirmation, ZelleDestinations.MainFlow.AcceptRequestFlow.Confirmation.Args)
  }

  private fun openHighRisk() {
    // The accept flow's id is passed in the high-risk arguments.
    navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.Review.toHighRisk, ZelleDestinations.HighRiskAuthorization.Args(ZelleDestinations.MainFlow.AcceptRequestFlow.id))
  }

  /**
   * Closing from the screen uses the same pop as leaving through a dialog.
   */
  fun onCloseClicked() {
    closeAcceptRequest()
  }
}

/*
 * Drives an account details screen by combining a live account stream, a one-shot account number
 * lookup and on-demand institution link URL lookups, and turns each outcome into LiveData state or
 * a navigation direction. dialogState is shared by every flow: its first part holds the dialog to
 * show, tagged with its type, and its second part is a loading flag raised while a link URL is
 * fetched. The type tag is what lets a positive click later decide whether to retry the account
 * number or just close. The bus registration and use-case work begun here are torn down in
 * onCleared.
 */
package com.welnemex.android.account.presentation.details

import androidx.lifecycle.ViewModel
import arrow.core.None
import arrow.core.Some
import arrow.core.none
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountMetaData
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.details.AccountDetailsMenuButton.InAppButton
import com.welnemex.android.account.presentation.details.AccountDetailsMenuButton.InstitutionLinkButton
import com.welnemex.android.account.usecase.GetAccountNumberResult
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.Params
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.squareup.otto.Subscribe

/**
 * devOptionsManager may be absent; when it is null, the Transaction menu button always opens the
 * first transaction list rather than the V2 one.
 */
internal class AccountDetailsViewModel(
    private val accountId: AccountId,
    private val observeAccountDetailsUseCase: ObserveAccountDetailsUseCase,
    private val getAccountNumberUseCase: GetAccountNumberUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
    private val bus: GripBus,
    private val devOptionsManager: DeveloperOptionsManager? = null,
    private val dispatchers: DispatcherProvider,
): ViewModel() {

    /**
     * Carries one-shot navigation directions; every menu, balance and link action ends in a
     * navigate call here.
     */
    val navigation = NavigationLiveEvent()

    /**
     * Fired each time the observed account emission has no overview, so the screen can react to a
     * missing or removed account.
     */
    val accountNotFound = SingleLiveEvent<Unit>()

    /**
     * Starts with an empty overview and UPDATED sync status, and keeps that placeholder until the
     * first emission that contains an overview.
     */
    val accountViewState = NonNullMutableLiveData(AccountDetailsViewState(none(), SyncStatus.UPDATED))

    /**
     * Starts as Loading and is replaced only by the loadAccountNumber callback, including after a
     * retry.
     */
    val accountNumberState = NonNullMutableLiveData<DisplayAccountNumber>(DisplayAccountNumber.Loading)

    /**
     * The pair is (dialog, loading): null with false shows nothing, null with true shows progress
     * during a link lookup, and a non-null first part shows a dialog of the given type.
     */
    val dialogState = NonNullMutableLiveData(AccountDetailsDialogState(null, false))

    init {
        // Registration lets the Otto @Subscribe handler below receive RequestInstitutionLinkEvent;
        // it is undone in onCleared.
        bus.registerForReplay(this)

        // On a None overview only accountNotFound fires, so accountViewState keeps its last value;
        // on Some, the whole emission, including its sync status, replaces the state.
        observeWithViewModel(observeAccountDetailsUseCase.observe(accountId), this, dispatchers) {
            when (val accountOverview = it.accountOverview) {
                is None -> accountNotFound.call()
                is Some -> accountViewState.value = it
            }
        }

        // The account number is requested once at creation; afterwards it is fetched again only
        // when the user confirms the RETRY_ACCOUNT_NUMBER dialog.
        loadAccountNumber()
    }

    /**
     * Otto calls this when another component posts the event on the bus; it takes the same path as
     * an INSTITUTION_LINK menu button, given only a link id.
     */
    @Subscribe
    fun onInstitutionLinkRequested(event: RequestInstitutionLinkEvent) {
        loadInstitutionLink(event.linkId)
    }

    /**
     * A null extraDetails becomes an empty message; the dialog has only a close button, so a
     * positive click just clears it, because META_DATA triggers no action.
     */
    fun onMetaDataExtraDetailsClicked(value: AccountMetaData.Value) {
        dialogState.value =
            AccountDetailsDialogState(
                AccountDetailsDialogType.META_DATA to ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForString(value.extraDetails.orEmpty()),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.close),
                ),
                false,
            )
    }

    /**
     * The RETRY_ACCOUNT_NUMBER tag is what onDialogButtonClicked checks to decide that a positive
     * click reloads the account number.
     */
    fun onAccountNumberErrorClicked() {
        dialogState.value = AccountDetailsDialogState(
            AccountDetailsDialogType.RETRY_ACCOUNT_NUMBER to ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(R.string.error_updating_details_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
            ),
            false,
        )
    }

    /**
     * Clears the loading flag as well, so a dismissal during a link lookup hides the progress
     * state.
     */
    fun onDialogCancelled() {
        dialogState.value = AccountDetailsDialogState(null, false)
    }

    /**
     * For example, POSITIVE on a RETRY_ACCOUNT_NUMBER dialog reloads the number and then clears
     * the dialog; POSITIVE on META_DATA or ERROR, or any NEGATIVE click, only clears it.
     */
    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // The type must be read here, before the reset below overwrites dialogState, or
                // the retry could never be detected.
                when (dialogState.value.dialog?.first) {
                    AccountDetailsDialogType.RETRY_ACCOUNT_NUMBER -> loadAccountNumber()
                    else -> {}
                }
            }
            else -> {}
        }
        // Runs for every button, so each click closes the dialog and drops the loading flag.
        dialogState.value = AccountDetailsDialogState(null, false)
    }

    /**
     * Opens the balances dialog with the raw id taken from this screen's accountId.
     */
    fun onAvailableBalanceClicked() {
        navigation.navigate(
            NavDslDirection(
                AccountDestinations.AccountDetails.toAvailableBalance,
                AccountDestinations.AccountBalancesDialog.Args(accountId.id),
            )
        )
    }

    /**
     * Shares the path of an ACCOUNT_INSTITUTION_LINK menu button, so both requests cancel each
     * other's earlier work.
     */
    fun onFullServiceCreditCardPaymentClicked(link: InstitutionLink) {
        loadAccountSpecificInstitutionLink(link)
    }

    /**
     * Link buttons start an async URL lookup, while in-app buttons navigate at once with this
     * account's id; ManageAlerts and ManageAlertsAndProtections both open the same alert
     * categories list.
     */
    fun onMenuButtonClicked(button: AccountDetailsMenuButton) {
        when (button) {
            is InstitutionLinkButton -> when (button.type) {
                // Only the link id is sent, so the URL is resolved without reference to this
                // account.
                InstitutionLinkButton.Type.INSTITUTION_LINK -> loadInstitutionLink(button.link.id)
                // The whole link is passed because its type later chooses between a JavaScript
                // bridge web view and a custom tab.
                InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK -> loadAccountSpecificInstitutionLink(button.link)
                else -> null // no-op
            }
            is InAppButton -> navigation.navigate(
                when (button.type) {
                    is InAppButton.Type.Transaction ->
                        if (devOptionsManager == null || !devOptionsManager.transactionListV2Enabled) {
                            // Used when there is no manager or its transactionListV2Enabled flag
                            // is off.
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toTransactionList,
                                TransactionDestinations.TransactionList.Args(accountId.id),
                            )
                        } else {
                            // Reached only when a manager is present and transactionListV2Enabled
                            // is true.
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toTransactionListV2,
                                TransactionDestinations.TransactionListV2.Args(accountId.id),
                            )
                        }
                    is InAppButton.Type.Settings -> NavDslDirection(
                        AccountDestinations.AccountDetails.toAccountSettings,
                        AccountDestinations.AccountSettings.Args(accountId.id),
                    )
                    is InAppButton.Type.Transfer -> NavDslDirection(
                        AccountDestinations.AccountDetails.toTransfers,
                        TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromAccount(accountId.id)),
                    )
                    is InAppButton.Type.Zelle -> NavDslDirection(
                        AccountDestinations.AccountDetails.toZelleActions,
                        ZelleDestinations.MainFlow.Args(ZelleActions.showAllActions(), accountId = accountId.id),
                    )
                    is InAppButton.Type.Deposit -> NavDslDirection(
                        AccountDestinations.AccountDetails.toDepositProcessContainer,
                        DepositDestinations.DepositProcessContainer.Args(startProcess = true),
                    )
                    is InAppButton.Type.ManageCards -> NavDslDirection(
                        AccountDestinations.AccountDetails.toCardDetails,
                        PaymentCardDestinations.CardDetails.Args(accountId.id),
                    )
                    is InAppButton.Type.ManageAlerts -> NavDslDirection(
                        AccountDestinations.AccountDetails.toAccountAlertCategoriesList,
                        AlertConfigDestinations.AccountAlertCategoriesList.Args(accountId.id),
                    )
                    is InAppButton.Type.ManageAlertsAndProtections -> NavDslDirection(
                        AccountDestinations.AccountDetails.toAccountAlertCategoriesList,
                        AlertConfigDestinations.AccountAlertCategoriesList.Args(accountId.id),
                    )
                    is InAppButton.Type.Documents -> NavDslDirection(
                        AccountDestinations.AccountDetails.toDocuments,
                        DocumentDestinations.Documents.Args(accountId.id),
                    )
                    is InAppButton.Type.Rewards -> NavDslDirection(
                        AccountDestinations.AccountDetails.toAccountRewards,
                        AccountDestinations.AccountRewards.Args(accountId.id),
                    )
                    is InAppButton.Type.AskUsAboutThisAccount -> NavDslDirection(
                        AccountDestinations.AccountDetails.toAskUsAboutThisNoun,
                        WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args(accountId = accountId.id),
                    )
                }
            )
        }
    }

    private fun loadAccountNumber() {
        // Cancels any earlier lookup first, so repeated retries leave one request in flight to
        // write accountNumberState.
        getAccountNumberUseCase.cancelExistingWork()

        getAccountNumberUseCase.execute(accountId) {
            // The when is exhaustive over the result: Success carries the number, Failure and
            // Invalid both show FailedToLoad, and UnmaskedNotAvailable shows NotAvailable.
            accountNumberState.value = when (it) {
                is GetAccountNumberResult.Success -> DisplayAccountNumber.Loaded(it.accountNumber)
                GetAccountNumberResult.Failure,
                GetAccountNumberResult.Invalid -> DisplayAccountNumber.FailedToLoad
                GetAccountNumberResult.UnmaskedNotAvailable -> DisplayAccountNumber.NotAvailable
            }
        }
    }

    /**
     * Earlier lookups are cancelled and the loading flag is raised before the request starts,
     * replacing any dialog that was showing.
     */
    private fun loadInstitutionLink(linkId: InstitutionLinkId) {
        getInstitutionLinkUrlUseCase.cancelExistingWork()
        dialogState.value = AccountDetailsDialogState(null, true)

        getInstitutionLinkUrlUseCase.execute(linkId) {
            when (it) {
                is GetInstitutionLinkUrlUseCaseResult.Success -> {
                    // The loading flag is lowered before navigating, so the progress state is gone
                    // when the custom tab opens.
                    dialogState.value = AccountDetailsDialogState(null, false)

                    navigation.navigate(
                        NavDslDirection(
                            AccountDestinations.AccountDetails.toCustomTab,
                            CommonDestinations.CustomTab.Args(it.url),
                        )
                    )
                }
                // Failure swaps the progress state for an ERROR dialog, whose positive click only
                // closes it.
                GetInstitutionLinkUrlUseCaseResult.Failure ->
                    dialogState.value = AccountDetailsDialogState(
                        AccountDetailsDialogType.ERROR to ConfirmationDialogViewState(
                            message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                        ),
                        false,
                    )
                else -> null // no-op
            }
        }
    }

    /**
     * Follows the same cancel, load and result steps as loadInstitutionLink, but resolves a URL
     * for this account's use of the link.
     */
    private fun loadAccountSpecificInstitutionLink(link: InstitutionLink) {
        getInstitutionLinkForAccountUrlUseCase.cancelExistingWork()
        dialogState.value = AccountDetailsDialogState(null, true)

        // Params pairs the link id with this screen's accountId, so the same link can resolve
        // differently per account.
        val params = Params(institutionLinkId = link.id, accountId = accountId)
        getInstitutionLinkForAccountUrlUseCase.execute(params) {
            when (it) {
                is GetInstitutionLinkForAccountUrlUseCaseResult.Success -> {
                    dialogState.value = AccountDetailsDialogState(null, false)

                    // Links that need the JavaScript bridge open in an in-app web view titled with
                    // the link title; all others open in a custom tab.
                    if (link.requiresJavascriptBridge()) {
                        // Logs only the link type under the sso tag, not the resolved URL.
                        Logs.logMessage("sso", "Opening PowerOn link type: ${link.type}")
                        navigation.navigate(
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toJavascriptBridgeWebView,
                                InstitutionLinkDestinations.JavascriptBridgeWebView.Args(it.url, link.title),
                            )
                        )
                    } else {
                        navigation.navigate(
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toCustomTab,
                                CommonDestinations.CustomTab.Args(it.url),
                            )
                        )
                    }
                }
                // Failure replaces the loading state with the same ERROR dialog as
                // loadInstitutionLink.
                GetInstitutionLinkForAccountUrlUseCaseResult.Failure ->
                    dialogState.value = AccountDetailsDialogState(
                        AccountDetailsDialogType.ERROR to ConfirmationDialogViewState(
                            message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                        ),
                        false,
                    )
                else -> null // no-op
            }
        }
    }

    /**
     * Unregistering balances the registration in init, and each use case is cleared so its work
     * ends with this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
        getAccountNumberUseCase.clear()
        getInstitutionLinkUrlUseCase.clear()
        getInstitutionLinkForAccountUrlUseCase.clear()
    }
}

/*
 * A view model for a screen where the user asks about one transaction, account or payment: they
 * can attach it to an existing conversation, start a new one or call their institution. On
 * creation it starts three independent loads: the institution phone number, the noun info for
 * whichever id it was given, and a subscription to the conversation list. Each load folds its
 * result into viewState through update. Click handlers hand the view model itself to small command
 * objects, which is why most dependencies are internal rather than private. If the noun info
 * cannot be found, the screen exits.
 */
package com.welnemex.android.conversations.noun

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.none
import arrow.core.toOption
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.noun.model.NounInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * localNounId holds exactly one of the three id kinds, and that case decides which lookup loadNoun
 * runs.
 */
class AskUsAboutThisNounViewModel(
    private val localNounId: Coproduct3<TransactionId, AccountId, PaymentId>,
    private val getConversationsUseCase: GetConversationsUseCase,
    internal val addAttachableUseCase: AddAttachableUseCase,
    internal val createNewConversationUseCase: CreateNewConversationUseCase,
    internal val transactionDao: TransactionDao,
    internal val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    internal val getAccountUseCase: GetAccountUseCase,
    internal val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    internal val getPayeeUseCase: GetPayeeUseCase,
    internal val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
    internal val dispatchers: DispatcherProvider,
    internal val application: Application
) : ViewModel() {
    /**
     * One-shot navigation signals for the hosting screen; exit fires from onCancelClicked and also
     * when the noun lookup returns null.
     */
    val exit = SingleLiveEvent<Unit>()
    val exitAndNavigateToConversation = SingleLiveEvent<ConversationId>()
    val exitAndCallInstitution = SingleLiveEvent<String>()
    /**
     * The screen starts on the METHOD step with its three optional fields empty, and the loads
     * started in init fill them in later.
     */
    val viewState = NonNullMutableLiveData(
        AskUsAboutThisNounViewState(
            localNounId,
            AskUsAboutThisNounViewState.Step.METHOD,
            none(),
            none(),
            none(),
        )
    )

    /**
     * The three calls only launch work, so their results can reach viewState in any order, and the
     * state must stay valid with any field still None.
     */
    init {
        loadInstitutionPhoneNumber()
        loadNoun()
        observeConversations()
    }

    fun onAddToExistingConversationClicked() {
        viewState.update(OnAddToExistingConversationClicked)
    }

    fun onStartANewConversationClicked() {
        // Until the noun info has loaded there is nothing to attach, so the click does nothing.
        // The conversation must exist before the noun can be attached to it, and navigation
        // waits until both succeed.
        StartANewConversation(this)()
    }

    fun onCallInstitutionClicked() {
        OnCallInstitutionClickedEager(this)()
    }

    fun onConversationClicked(conversationId: ConversationId) {
        // If the noun info is still loading, the user stays on this screen.
        OnConversationClickedEager(this, conversationId)()
    }

    fun onCancelClicked() {
        exit.call()
    }

    /**
     * The subscription stays open until onCleared clears the use case, and every emitted list goes
     * through ConversationsUpdate.
     */
    private fun observeConversations() {
        getConversationsUseCase.execute { conversations: List<Conversation> ->
            viewState.update(ConversationsUpdate(conversations))
        }
    }

    private fun loadNoun() {
        // fold calls exactly one of the three loaders; for example, a PaymentId case runs only
        // loadPaymentNounInfo.
        localNounId.fold(::loadTransactionNounInfo, ::loadAccountNounInfo, ::loadPaymentNounInfo)
    }

    /**
     * A null result means the lookup found nothing, so the screen closes rather than offering to
     * attach a missing noun.
     */
    private fun updateViewState(nounInfo: NounInfo?) {
        if (nounInfo != null) {
            viewState.update(SetNounInfoState(nounInfo))
        } else {
            exit.call()
        }
    }

    private fun loadInstitutionPhoneNumber() {
        viewModelScope.launch {
            // The lookup runs on the IO dispatcher; the state update after it runs back on the
            // main thread of viewModelScope. A missing phone number stays None.
            val institutionPhoneNumber = withContext(dispatchers.io) {
                institutionPhoneNumber()
            }
            viewState.update {
                it.copy(
                    institutionPhoneNumber = institutionPhoneNumber.toOption(),
                )
            }
        }
    }

    /**
     * The lookup runs on the IO dispatcher; updateViewState then runs back in viewModelScope,
     * where it may exit on null.
     */
    private fun loadAccountNounInfo(accountId: AccountId) {
        viewModelScope.launch {
            val accountNounInfo = withContext(dispatchers.io) { maybeAccountNounInfo(accountId) }
            updateViewState(accountNounInfo)
        }
    }

    private fun loadTransactionNounInfo(transactionId: TransactionId) {
        viewModelScope.launch {
            // TransactionNounInfoLookup receives the view model to reach its DAO and use cases,
            // and invoking it yields a nullable NounInfo.
            val transactionNounInfo = withContext(dispatchers.io) { TransactionNounInfoLookup(this@AskUsAboutThisNounViewModel, transactionId)() }
            updateViewState(transactionNounInfo)
        }
    }

    private fun loadPaymentNounInfo(paymentId: PaymentId) {
        viewModelScope.launch {
            // The payment lookup follows the same pattern, with PaymentNounInfoLookup reading the
            // view model's payment, payee and configuration use cases.
            val paymentNounInfo = withContext(dispatchers.io) { PaymentNounInfoLookup(this@AskUsAboutThisNounViewModel, paymentId)() }
            updateViewState(paymentNounInfo)
        }
    }

    /**
     * Launched coroutines end with viewModelScope, but the three use cases hold their own work and
     * must be cleared here, or the conversation subscription would keep updating a dead view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        getConversationsUseCase.clear()
        addAttachableUseCase.clear()
        createNewConversationUseCase.clear()
    }
}

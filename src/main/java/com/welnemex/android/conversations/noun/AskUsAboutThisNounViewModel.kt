package com.welnemex.android.conversations.noun

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.none
import arrow.core.some
import arrow.core.computations.nullable
import arrow.core.computations.option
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

class AskUsAboutThisNounViewModel(
    private val localNounId: Coproduct3<TransactionId, AccountId, PaymentId>,
    private val getConversationsUseCase: GetConversationsUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val transactionDao: TransactionDao,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    private val getPayeeUseCase: GetPayeeUseCase,
    private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
    private val dispatchers: DispatcherProvider,
    private val application: Application
) : ViewModel() {
    val exit = SingleLiveEvent<Unit>()
    val exitAndNavigateToConversation = SingleLiveEvent<ConversationId>()
    val exitAndCallInstitution = SingleLiveEvent<String>()
    /**
     * Starts on the method step, with noun info, conversations and phone number all empty until
     * their loads fill them in.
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
     * These three loads run independently and may finish in any order; each copy changes only its
     * own field.
     */
    init {
        loadInstitutionPhoneNumber()
        loadNoun()
        observeConversations()
    }

    fun onAddToExistingConversationClicked() {
        viewState.update { it.copy(step = AskUsAboutThisNounViewState.Step.EXISTING_CONVERSATION) }
    }

    fun onStartANewConversationClicked() {
        // Any none inside the block, whether the noun info has not loaded yet or creating or
        // attaching fails, ends it early, so nothing is navigated to.
        option.eager<Unit> {
            val nounAttachable = viewState.value!!.nounInfo.toAttachable().bind()
            // The conversation must exist before the noun can be attached to it, and navigation
            // waits until both succeed.
            val newConversationId = createNewConversationUseCase(nounAttachable).bind()
            addAttachableUseCase(newConversationId, nounAttachable).bind()
            exitAndNavigateToConversation.call(newConversationId)
        }
    }

    fun onCallInstitutionClicked() {
        option.eager<Unit> {
            // Until the phone number has loaded, this click does nothing.
            exitAndCallInstitution.call(viewState.value!!.institutionPhoneNumber.bind())
        }
    }

    fun onConversationClicked(conversationId: ConversationId) {
        option.eager<Unit> {
            // If the noun info is still loading or attaching returns none, the user stays on this
            // screen.
            val nounAttachable = viewState.value!!.nounInfo.toAttachable().bind()
            addAttachableUseCase(conversationId, nounAttachable).bind()
            exitAndNavigateToConversation.call(conversationId)
        }
    }

    fun onCancelClicked() {
        exit.call()
    }

    private fun observeConversations() {
        // Each emitted list replaces the previous one, so the existing-conversation step shows the
        // latest list.
        getConversationsUseCase.execute { conversations: List<Conversation> ->
            viewState.update { it.copy(conversations = some(conversations)) }
        }
    }

    private fun loadNoun() {
        // Exactly one loader runs, chosen by which of the three id kinds this screen was opened
        // for.
        localNounId.fold(::loadTransactionNounInfo, ::loadAccountNounInfo, ::loadPaymentNounInfo)
    }

    /**
     * A null result means the noun could not be built, so the screen closes instead of staying
     * open without it.
     */
    private fun updateViewState(nounInfo: NounInfo?) {
        if (nounInfo != null) {
            viewState.update { it.copy(nounInfo = some(nounInfo)) }
        } else {
            exit.call()
        }
    }

    private fun loadInstitutionPhoneNumber() {
        viewModelScope.launch {
            // The lookup runs on the IO dispatcher; the state update after it runs back on the
            // main thread of viewModelScope.
            val institutionPhoneNumber = withContext(dispatchers.io) {
                requirePrimaryInstitutionUseCase().phoneNumber
            }
            viewState.update {
                it.copy(
                    institutionPhoneNumber = some(institutionPhoneNumber),
                )
            }
        }
    }

    private fun loadAccountNounInfo(accountId: AccountId) {
        viewModelScope.launch {
            val accountNounInfo = withContext(dispatchers.io) {
                // Any null along the chain makes the whole result null, which closes the screen.
                nullable<NounInfo> {
                    getAccountUseCase(accountId).bind()
                        .toAccountNounInfo(
                            getPartialPaymentUseCase,
                            getPayeeUseCase,
                            getDateModelPaymentsConfigurationUseCase
                        )
                        .bind()
                }
            }
            updateViewState(accountNounInfo)
        }
    }

    private fun loadTransactionNounInfo(transactionId: TransactionId) {
        viewModelScope.launch {
            val transactionNounInfo = withContext(dispatchers.io) {
                nullable<NounInfo> {
                    transactionDao.getTransactionOnce(transactionId)
                        .toTransactionNounInfo(getAccountUseCase())
                        .bind()
                }
            }
            updateViewState(transactionNounInfo)
        }
    }

    private fun loadPaymentNounInfo(paymentId: PaymentId) {
        viewModelScope.launch {
            val paymentNounInfo = withContext(dispatchers.io) {
                nullable<NounInfo> {
                    getPartialPaymentUseCase(paymentId).bind().receivePaymentModelCompat
                        .toPaymentNounInfo(getAccountUseCase())
                        .bind()
                }
            }
            updateViewState(paymentNounInfo)
        }
    }

    /**
     * The coroutines in viewModelScope are cancelled automatically; the work these use cases
     * started is cleared here so it ends with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        getConversationsUseCase.clear()
        addAttachableUseCase.clear()
        createNewConversationUseCase.clear()
    }
}

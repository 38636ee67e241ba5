/*
 * Shows the details of one noun: it loads the noun off the main thread, closes the screen through
 * the exit event if the noun is missing, and otherwise works out a local navigation target from
 * the noun's kind. The target is a four-way choice: Unit for none, an account and transaction id
 * pair, an account id, or a partial payment. Abilities are observed separately and merged into the
 * same view state, so the state can change from either source in any order.
 */
package com.welnemex.android.conversations.noun

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.computations.option
import arrow.core.some
import arrow.core.toOption
import arrow.generic.coproduct4.Coproduct4
import arrow.generic.coproduct4.first
import arrow.generic.coproduct4.fourth
import arrow.generic.coproduct4.second
import arrow.generic.coproduct4.third
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.institution.model.AllConversationsAbilities
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.observe
import com.welnemex.conversations.noun.model.Noun
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NounDetailsViewModel(
    nounId: String,
    private val abilitiesUseCase: ObserveAllConversationsAbilitiesUseCase,
    private val nounDao: NounDao,
    private val transactionDao: TransactionDao,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val exit = SingleLiveEvent<Unit>()
    /**
     * Starts with no noun, every ability false and Unit as the local target, until the loads fill
     * it in.
     */
    val viewState = NonNullMutableLiveData(
        NounDetailsViewState(
            nounDetails = None,
            conversationAbilities = AllConversationsAbilities(false, false, false),
            localNavigationData = Unit.first(),
        )
    )

    /**
     * Both calls only start work, so the abilities update and the noun load can finish in either
     * order.
     */
    init {
        checkForAbilities()
        loadNoun(nounId)
    }

    private fun checkForAbilities() {
        // Each emitted abilities value replaces only the abilities in the current state and leaves
        // the noun fields as they are.
        abilitiesUseCase.observe { abilities ->
            viewState.update {
                it.copy(conversationAbilities = abilities)
            }
        }
    }

    private fun loadNoun(nounId: String) {
        viewModelScope.launch {
            // The noun read runs on the io dispatcher. An empty result fires exit, while a found
            // noun is stored together with its navigation target in one state update.
            withContext(dispatchers.io) { readNoun(nounId) }.fold({
                exit.call()
            }, {
                val localNavigation = loadLocalData(it)
                viewState.update { state ->
                    state.copy(nounDetails = it.some(), localNavigationData = localNavigation)
                }
            })
        }
    }

    private suspend fun loadLocalData(it: Noun): Coproduct4<Unit, Pair<AccountId, TransactionId>, AccountId, PartialPayment> {
        return when {
            // The checks run in order and the first match wins. A noun that matches none of them
            // gets Unit, meaning no local target.
            NounInfoCreator.isWelnemexTransaction(it) -> loadTransaction(it.referenceId)
            NounInfoCreator.isWelnemexAccount(it) -> loadAccount(it.referenceId)
            NounInfoCreator.isWelnemexPayment(it) -> loadPayment(it.referenceId)
            else -> Unit.first()
        }
    }

    private suspend fun loadPayment(referenceId: String): Coproduct4<Unit, Pair<AccountId, TransactionId>, AccountId, PartialPayment> {
        val payment = withContext(dispatchers.io) { getPartialPaymentUseCase.run(PaymentId(referenceId)) }
        // A null payment falls back to Unit, so the target is never null.
        return payment?.let {
            payment.fourth()
        } ?: Unit.first()

    }

    private suspend fun loadAccount(referenceId: String): Coproduct4<Unit, Pair<AccountId, TransactionId>, AccountId, PartialPayment> {
        val account = withContext(dispatchers.io) { getAccountUseCase.run(AccountId(referenceId)) }
        // The account id becomes the target only when both the account and its id are non-null.
        // Otherwise the target is Unit.
        return account?.id?.let {
            it.third()
        } ?: Unit.first()
    }

    private suspend fun loadTransaction(referenceId: String): Coproduct4<Unit, Pair<AccountId, TransactionId>, AccountId, PartialPayment> {
        val transactionId = TransactionId(referenceId)
        // Gives Unit when either the transaction or its account is missing, and the account and
        // transaction id pair when both are found.
        return withContext(dispatchers.io) { readDisplayTransaction(transactionId) }.fold({
            Unit.first()
        }, {
            (it.account.id to it.transaction.id).second()
        })
    }

    /**
     * The option block stops at the first bind that meets an empty value and returns None. A
     * missing transaction therefore skips the account lookup.
     */
    private suspend fun readDisplayTransaction(transactionId: TransactionId): Option<DisplayTransaction> =
        option {
            val transaction = transactionDao.readTransaction(transactionId).bind()
            val account = getAccountUseCase.run(transaction.accountId).toOption().bind()
            DisplayTransaction(account, transaction)
        }

    /**
     * Reads synchronously, so it should be called off the main thread, as loadNoun does by
     * wrapping it in the io dispatcher.
     */
    internal fun readNoun(nounId: String): Option<Noun> = nounDao.getNounSync(nounId)

    fun navigateToLocal(navigate: (Coproduct4<Unit, Pair<AccountId, TransactionId>, AccountId, PartialPayment>) -> Unit) {
        // Reads the current state when called, so it passes Unit if the noun or its target has not
        // loaded yet.
        navigate.invoke(viewState.value.localNavigation)
    }
}

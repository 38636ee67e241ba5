/*
 * Produces a ViewModelProvider.Factory that builds a NounDetailsViewModel for a given noun id. It
 * holds the DAOs, use cases and dispatchers the view model needs, and the dialog fragment calls
 * create with the id read from its arguments.
 */
package com.welnemex.android.conversations.noun

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider

class NounDetailsViewModelFactory(
    private val nounDao: NounDao,
    private val observeAllConversationsAbilitiesUseCase: ObserveAllConversationsAbilitiesUseCase,
    private val transactionDao: TransactionDao,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Each call returns a new factory bound to one nounId. Every view model it makes receives the
     * same dependency instances held here.
     */
    fun create(
        nounId: String
    ): ViewModelProvider.Factory {

        return viewModelFactory {
            // The abilities use case is passed under the shorter parameter name abilitiesUseCase.
            NounDetailsViewModel(
                nounId = nounId,
                abilitiesUseCase = observeAllConversationsAbilitiesUseCase,
                nounDao = nounDao,
                transactionDao = transactionDao,
                getAccountUseCase = getAccountUseCase,
                getPartialPaymentUseCase = getPartialPaymentUseCase,
                dispatchers = dispatchers,
            )
        }
    }
}

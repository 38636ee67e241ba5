/*
 * Supplies Dagger with the view model factories for the secure-message noun screens: each provider
 * takes its dependencies from the graph and passes them straight into the factory's constructor,
 * doing no work of its own. The payment, account search and transaction search factories share the
 * get, add and remove attachable use cases, while the noun details factory reads from the noun and
 * transaction DAOs instead. Because nothing is scoped, Dagger calls the provider again wherever a
 * factory is injected, and each call builds a new factory.
 */
package com.welnemex.grip.message

import android.app.Application
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory
import com.welnemex.android.conversations.noun.transaction.ObserveNounTransactionQueryUseCase
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import dagger.Module
import dagger.Provides

/**
 * View model factories of the secure-message noun screens (payment, account and transaction
 * search, noun details). Each provider is unscoped.
 */
@Module
open class MessageModule {

    /**
     * Dagger matches this method by its return type, so the component must hold only one provider
     * of PaymentNounViewModelFactory.
     */
    @Provides
    fun providePaymentNounViewModelFactory(
        application: Application,
        getAttachablesUseCase: GetAttachablesUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        removeAttachableUseCase: RemoveAttachableUseCase,
        observeDisplayPaymentNounsUseCase: ObserveDisplayPaymentNounsUseCase,
    ): PaymentNounViewModelFactory {
        // The observe use case goes into the factory's getDisplayPaymentNounsUseCase parameter.
        // Named arguments keep that mapping explicit, and they stop a reordered constructor from
        // silently taking arguments in the wrong place.
        return PaymentNounViewModelFactory(
            application = application,
            getAttachablesUseCase = getAttachablesUseCase,
            addAttachableUseCase = addAttachableUseCase,
            removeAttachableUseCase = removeAttachableUseCase,
            getDisplayPaymentNounsUseCase = observeDisplayPaymentNounsUseCase,
        )
    }

    /**
     * Besides the attachable use cases, account search needs the primary institution, the enabled
     * display accounts, the sync status model and the dispatcher provider.
     */
    @Provides
    fun provideAccountNounSearchViewModelFactory(
        application: Application,
        getAttachablesUseCase: GetAttachablesUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        removeAttachableUseCase: RemoveAttachableUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        syncStatusModel: SyncStatusModel,
        dispatchers: DispatcherProvider,
    ): AccountNounSearchViewModelFactory {
        return AccountNounSearchViewModelFactory(
            application = application,
            getAttachablesUseCase = getAttachablesUseCase,
            addAttachableUseCase = addAttachableUseCase,
            removeAttachableUseCase = removeAttachableUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            observeEnabledDisplayAccountsUseCase = observeEnabledDisplayAccountsUseCase,
            syncStatusModel = syncStatusModel,
            dispatchers = dispatchers,
        )
    }

    /**
     * Unlike the payment and account providers, this one builds its factory without the
     * Application.
     */
    @Provides
    fun provideTransactionNounSearchViewModelFactory(
        getAttachablesUseCase: GetAttachablesUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        removeAttachableUseCase: RemoveAttachableUseCase,
        observeNounTransactionQueryUseCase: ObserveNounTransactionQueryUseCase,
        dispatchers: DispatcherProvider,
    ): TransactionNounSearchViewModelFactory {
        return TransactionNounSearchViewModelFactory(
            getAttachablesUseCase = getAttachablesUseCase,
            addAttachableUseCase = addAttachableUseCase,
            removeAttachableUseCase = removeAttachableUseCase,
            observeNounTransactionQueryUseCase = observeNounTransactionQueryUseCase,
            dispatchers = dispatchers,
        )
    }

    @Provides
    fun nounDetailsViewModelFactory(
        nounDao: NounDao,
        transactionDao: TransactionDao,
        getAccountUseCase: GetAccountUseCase,
        getPartialPaymentUseCase: GetPartialPaymentUseCase,
        observeAllConversationsAbilitiesUseCase: ObserveAllConversationsAbilitiesUseCase,
        dispatchers: DispatcherProvider,
    ): NounDetailsViewModelFactory {
        // The arguments are named, so their order here can differ from the parameter list without
        // harm.
        return NounDetailsViewModelFactory(
            nounDao = nounDao,
            observeAllConversationsAbilitiesUseCase = observeAllConversationsAbilitiesUseCase,
            transactionDao = transactionDao,
            getAccountUseCase = getAccountUseCase,
            getPartialPaymentUseCase = getPartialPaymentUseCase,
            dispatchers = dispatchers,
        )
    }
}

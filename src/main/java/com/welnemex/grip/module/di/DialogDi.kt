/*
 * Supplies Dagger bindings for dialog and bottom-sheet fragment factories and for the view-model
 * factories behind them. Dagger fills each method's parameters from the graph and calls the method
 * whenever its return type is requested. No method here carries a scope annotation, so each
 * request builds a new instance. Two fragment factories get a deferred supplier instead of a
 * view-model factory, so the larger dependency chain behind it is built only when the fragment
 * factory asks for it.
 */
package com.welnemex.grip.module.di

import android.app.Application

import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.grip.eula.EulaDialogViewModel

import dagger.Module
import dagger.Provides

@Module
open class DialogDi {
    @Provides
    fun dialogFragmentFactory(): DialogFragmentFactory = DialogFragmentFactory()

    /**
     * The Lazy is passed as its bound get function. The view-model factory and its eleven
     * dependencies are therefore created on the first call, and later calls through this Lazy
     * return that same instance.
     */
    @Provides
    fun askUsAboutThisNounDialogFragmentFactory(
        askUsAboutThisNounViewModelFactory: dagger.Lazy<AskUsAboutThisNounViewModelFactory>,
    ): AskUsAboutThisNounDialogFragmentFactory =
        AskUsAboutThisNounDialogFragmentFactory(
            askUsAboutThisNounViewModelFactory::get,
        )

    /**
     * It has no dependencies, and its return type is inferred, so the binding key is
     * ExternalTransferAccountsDialogFragmentFactory itself.
     */
    @Provides
    fun externalTransferAccountDialogFragmentFactory() =
        ExternalTransferAccountsDialogFragmentFactory()

    /**
     * Unlike the Lazy-based providers, this one builds all four view-model factories eagerly each
     * time the bottom-sheet factory is requested. Its return type is inferred as
     * BottomSheetDialogFragmentFactory.
     */
    @Provides
    fun bottomSheetDialogFragmentFactory(
        paymentNounViewModelFactory: PaymentNounViewModelFactory,
        accountNounSearchViewModelFactory: AccountNounSearchViewModelFactory,
        transactionNounSearchViewModelFactory: TransactionNounSearchViewModelFactory,
        nounDetailsViewModelFactory: NounDetailsViewModelFactory,
    ) = BottomSheetDialogFragmentFactory(
        paymentNounViewModelFactory,
        accountNounSearchViewModelFactory,
        transactionNounSearchViewModelFactory,
        nounDetailsViewModelFactory,
    )

    /**
     * Dagger calls this whenever AskUsAboutThisNounViewModelFactory is needed, including through
     * the Lazy above. The arguments are passed by position, so they must stay in the constructor's
     * parameter order.
     */
    @Provides
    fun askUsAboutThisNounViewModelFactory(
        getConversationsUseCase: GetConversationsUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        transactionDao: TransactionDao,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAccountUseCase: GetAccountUseCase,
        getPartialPaymentUseCase: GetPartialPaymentUseCase,
        getPayeeUseCase: GetPayeeUseCase,
        getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
        dispatchers: DispatcherProvider,
        application: Application,
    ): AskUsAboutThisNounViewModelFactory =
        AskUsAboutThisNounViewModelFactory(
            getConversationsUseCase,
            addAttachableUseCase,
            createNewConversationUseCase,
            transactionDao,
            requirePrimaryInstitutionUseCase,
            getAccountUseCase,
            getPartialPaymentUseCase,
            getPayeeUseCase,
            getDateModelPaymentsConfigurationUseCase,
            dispatchers,
            application,
        )

    /**
     * Binds the nested Factory type, which EulaFragmentFactory receives through the Lazy below.
     */
    @Provides
    fun eulaDialogViewModelFactory(
        dispatchers: DispatcherProvider,
        eulaManager: EulaManager,
    ): EulaDialogViewModel.Factory = EulaDialogViewModel.Factory(dispatchers, eulaManager)

    /**
     * This uses the same deferral as the ask-us provider: get runs only when the fragment factory
     * first needs the view-model factory.
     */
    @Provides
    fun eulaFragmentFactory(
        eulaDialogViewModelFactory: dagger.Lazy<EulaDialogViewModel.Factory>,
    ): EulaFragmentFactory = EulaFragmentFactory(eulaDialogViewModelFactory::get)
}

/*
 * Dagger module that wires the account screens. Each provider takes its dependencies from the
 * object graph and passes them to a use case or a view-model factory constructor, so screens
 * receive ready factories instead of building the dependency chains themselves. No provider
 * carries a scope annotation, so Dagger runs the provider again for every injection request, and
 * each requester gets its own instance.
 */
package com.welnemex.grip.account

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel
import dagger.Module
import dagger.Provides

@Module
class AccountsModule {

    /**
     * Wraps the local account data source, which is the use case's only dependency.
     */
    @Provides
    fun observeAccountUseCase(accountLocalDataSource: AccountLocalDataSource): ObserveAccountUseCase = ObserveAccountUseCase(accountLocalDataSource)

    /**
     * Passes the primary-institution lookup and the dispatcher provider to the factory, which
     * later hands both to every AddAccountViewModel it creates.
     */
    @Provides
    fun addAccountViewModelFactory(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ): AddAccountViewModelFactory =
        AddAccountViewModelFactory(requirePrimaryInstitutionUseCase, dispatchers)

    /**
     * The arguments are named, so each one reaches the right constructor parameter even though the
     * parameters are listed here in a different order than in the call.
     */
    @Provides
    fun accountRenameViewModelFactory(
        renameAccountUseCase: RenameAccountUseCase,
        dispatchers: DispatcherProvider,
        application: GripApplication,
        appEventManager: AppEventManager
    ): RenameAccountViewModel.Factory =
        RenameAccountViewModel.Factory(
            application = application,
            renameAccountUseCase = renameAccountUseCase,
            dispatchers = dispatchers,
            appEventManager = appEventManager
        )

    /**
     * The declared return type is the AddConnectionViewModel.Factory interface, while the object
     * built is BaseAddConnectionViewModel.Factory, so injection sites depend only on the
     * interface.
     */
    @Provides
    fun addConnectionViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        institutionLinkService: InstitutionLinkService,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
        application: GripApplication
    ): AddConnectionViewModel.Factory =
        BaseAddConnectionViewModel.Factory(
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            institutionLinkService = institutionLinkService,
            schedulers = schedulers,
            dispatchers = dispatchers,
            application = application
        )

    /**
     * The fetch-rules and get-rules use cases are passed in a different order than they are
     * declared. This is harmless because every argument is named.
     */
    @Provides
    fun accountAccountAlertsAndProtectionViewModelFactory(
        paymentCardService: PaymentCardService,
        observeAccountsUseCase: ObserveAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        fetchCardsUseCase: FetchCardsUseCase,
        schedulers: SchedulerProvider,
        dispatcherProvider: DispatcherProvider
    ): AccountAlertsAndProtectionViewModel.Factory =
        AccountAlertsAndProtectionViewModel.Factory(
            paymentCardService = paymentCardService,
            observeAccountsUseCase = observeAccountsUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            getAdvancedCardRulesUseCase = getAdvancedCardRulesUseCase,
            fetchAdvancedCardRulesUseCase = fetchAdvancedCardRulesUseCase,
            fetchCardsUseCase = fetchCardsUseCase,
            schedulers = schedulers, dispatcherProvider = dispatcherProvider
        )
}

/*
 * Dagger module that builds the card-management screens' view-model factories and the use cases
 * the alerts-and-protections screen needs. Dagger resolves the providers by return type, so the
 * ObserveAdvancedCardRulesUseCase made here feeds GetCardAlertsAndProtectionsUseCase, which then
 * feeds the alerts factory along with UpdateCardRulesUseCase. None of the provider methods has a
 * scope annotation, so Dagger calls the method again for each injection and every consumer gets a
 * new instance.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.GetCardAlertsAndProtectionsUseCase
import dagger.Module
import dagger.Provides

@Module
class CardManagementModule {

    /**
     * The nine dependencies are passed positionally, so their order must match the Factory
     * constructor; a mismatch between two parameters of the same type would still compile and
     * silently swap them.
     */
    @Provides
    fun provideCardManagementDetailsViewModelFactory(
        paymentCardService: PaymentCardService,
        observeAccountsUseCase: ObserveAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        schedulerProvider: SchedulerProvider,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        fetchCardsUseCase: FetchCardsUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        dispatchers: DispatcherProvider,
    ): CardManagementDetailsViewModel.Factory {
        return CardManagementDetailsViewModel.Factory(
            paymentCardService,
            observeAccountsUseCase,
            observePrimaryInstitutionUseCase,
            schedulerProvider,
            getCurrentUserUseCase,
            fetchCardsUseCase,
            fetchAdvancedCardRulesUseCase,
            getAdvancedCardRulesUseCase,
            dispatchers,
        )
    }

    /**
     * The first argument comes from provideGetCardAlertsAndProtectionsUseCase below, and the rules
     * getter is the same binding the details factory receives.
     */
    @Provides
    fun provideCardAlertsAndProtectionsFactory(
        getCardAlertsAndProtectionsUseCase: GetCardAlertsAndProtectionsUseCase,
        getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        updateCardRulesUseCase: UpdateCardRulesUseCase,
        dispatchers: DispatcherProvider
    ): CardAlertsAndProtectionsViewModel.Factory {
        return CardAlertsAndProtectionsViewModel.Factory(
            getCardAlertsAndProtectionsUseCase,
            getAdvancedCardRulesUseCase,
            updateCardRulesUseCase,
            dispatchers,
        )
    }

    /**
     * Dagger matches this provider by its return type rather than its name, so it still binds even
     * though it lacks the provide prefix the others use.
     */
    @Provides
    fun observeAdvancedCardRulesUseCase(
        advancedCardRulesRepository: AdvancedCardRulesRepository,
        schedulers: SchedulerProvider
    ): ObserveAdvancedCardRulesUseCase {
        return ObserveAdvancedCardRulesUseCase(advancedCardRulesRepository, schedulers)
    }

    @Provides
    fun provideGetCardAlertsAndProtectionsUseCase(
        schedulers: SchedulerProvider,
        observeUserUseCase: ObserveUserUseCase,
        observeCardUseCase: ObserveCardUseCase,
        observeAdvancedCardRulesUseCase: ObserveAdvancedCardRulesUseCase
    ): GetCardAlertsAndProtectionsUseCase {
        return GetCardAlertsAndProtectionsUseCase(
            schedulers,
            observeUserUseCase,
            observeCardUseCase,
            observeAdvancedCardRulesUseCase
        )
    }

    @Provides
    fun provideUpdateCardRulesUseCase(
        advancedCardRulesRepository: AdvancedCardRulesRepository,
        paymentCardService: PaymentCardService,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
    ): UpdateCardRulesUseCase {
        // The constructor takes the service first and the repository second, the reverse of this
        // method's parameter order, so the arguments are deliberately reordered here.
        return UpdateCardRulesUseCase(
            paymentCardService,
            advancedCardRulesRepository,
            paymentCardLocalDataSource
        )
    }
}

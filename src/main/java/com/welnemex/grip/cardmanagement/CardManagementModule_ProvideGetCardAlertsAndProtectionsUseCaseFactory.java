/*
 * Provides GetCardAlertsAndProtectionsUseCase by calling
 * CardManagementModule.provideGetCardAlertsAndProtectionsUseCase with schedulers, a user observer,
 * a card observer and an advanced card rules observer. That last dependency is the
 * ObserveAdvancedCardRulesUseCase type built by
 * CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory. The result is the type the
 * alerts-and-protections view model factory provider asks for, so the types line up into a chain
 * from the rules repository up to that view model factory. Nothing is read until get().
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.GetCardAlertsAndProtectionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory implements Factory<GetCardAlertsAndProtectionsUseCase> {
  private final CardManagementModule module;

  /**
   * Supplies the SchedulerProvider, which is passed first to the module method.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<ObserveCardUseCase> observeCardUseCaseProvider;

  /**
   * Yields the ObserveAdvancedCardRulesUseCase; it is the last provider read in get().
   */
  private final Provider<ObserveAdvancedCardRulesUseCase> observeAdvancedCardRulesUseCaseProvider;

  public CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory(
      CardManagementModule module, Provider<SchedulerProvider> schedulersProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveCardUseCase> observeCardUseCaseProvider,
      Provider<ObserveAdvancedCardRulesUseCase> observeAdvancedCardRulesUseCaseProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeCardUseCaseProvider = observeCardUseCaseProvider;
    this.observeAdvancedCardRulesUseCaseProvider = observeAdvancedCardRulesUseCaseProvider;
  }

  @Override
  public GetCardAlertsAndProtectionsUseCase get() {
    // Provider reads run left to right on every call, and the use case returned is whatever the
    // module method builds each time.
    return provideGetCardAlertsAndProtectionsUseCase(module, schedulersProvider.get(), observeUserUseCaseProvider.get(), observeCardUseCaseProvider.get(), observeAdvancedCardRulesUseCaseProvider.get());
  }

  public static CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory create(
      CardManagementModule module, Provider<SchedulerProvider> schedulersProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveCardUseCase> observeCardUseCaseProvider,
      Provider<ObserveAdvancedCardRulesUseCase> observeAdvancedCardRulesUseCaseProvider) {
    // Stores the providers without reading them, the same as calling the constructor.
    return new CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory(module, schedulersProvider, observeUserUseCaseProvider, observeCardUseCaseProvider, observeAdvancedCardRulesUseCaseProvider);
  }

  public static GetCardAlertsAndProtectionsUseCase provideGetCardAlertsAndProtectionsUseCase(
      CardManagementModule instance, SchedulerProvider schedulerProvider,
      ObserveUserUseCase observeUserUseCase, ObserveCardUseCase observeCardUseCase,
      ObserveAdvancedCardRulesUseCase observeAdvancedCardRulesUseCase) {
    // A null from the module method throws a NullPointerException instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCardAlertsAndProtectionsUseCase(schedulerProvider, observeUserUseCase, observeCardUseCase, observeAdvancedCardRulesUseCase));
  }
}

/*
 * Supplies a CardAlertsAndProtectionsViewModel.Factory from
 * CardManagementModule.provideCardAlertsAndProtectionsFactory. An instance holds the module plus
 * four providers: the alerts-and-protections use case, the advanced card rules reader, the rule
 * updater and the dispatchers. get() resolves all four and forwards them, with the module, to the
 * static provideCardAlertsAndProtectionsFactory. That helper can also be called on its own when
 * the dependencies are already in hand, and it rejects a null result from the module.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel;
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.GetCardAlertsAndProtectionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory implements Factory<CardAlertsAndProtectionsViewModel.Factory> {
  /**
   * The module whose provide method builds the factory; it is stored as given, and a null module
   * would only fail when get() calls through it.
   */
  private final CardManagementModule module;

  private final Provider<GetCardAlertsAndProtectionsUseCase> getCardAlertsAndProtectionsUseCaseProvider;

  private final Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider;

  private final Provider<UpdateCardRulesUseCase> updateCardRulesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory(
      CardManagementModule module,
      Provider<GetCardAlertsAndProtectionsUseCase> getCardAlertsAndProtectionsUseCaseProvider,
      Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider,
      Provider<UpdateCardRulesUseCase> updateCardRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getCardAlertsAndProtectionsUseCaseProvider = getCardAlertsAndProtectionsUseCaseProvider;
    this.getAdvancedCardRulesUseCaseProvider = getAdvancedCardRulesUseCaseProvider;
    this.updateCardRulesUseCaseProvider = updateCardRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardAlertsAndProtectionsViewModel.Factory get() {
    // Java evaluates arguments left to right, so the four provider reads happen in parameter
    // order; if one throws, the later ones are not read and no factory is built.
    return provideCardAlertsAndProtectionsFactory(module, getCardAlertsAndProtectionsUseCaseProvider.get(), getAdvancedCardRulesUseCaseProvider.get(), updateCardRulesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Wraps the providers without reading any of them, exactly as the constructor does.
   */
  public static CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory create(
      CardManagementModule module,
      Provider<GetCardAlertsAndProtectionsUseCase> getCardAlertsAndProtectionsUseCaseProvider,
      Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider,
      Provider<UpdateCardRulesUseCase> updateCardRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory(module, getCardAlertsAndProtectionsUseCaseProvider, getAdvancedCardRulesUseCaseProvider, updateCardRulesUseCaseProvider, dispatchersProvider);
  }

  public static CardAlertsAndProtectionsViewModel.Factory provideCardAlertsAndProtectionsFactory(
      CardManagementModule instance,
      GetCardAlertsAndProtectionsUseCase getCardAlertsAndProtectionsUseCase,
      GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase,
      UpdateCardRulesUseCase updateCardRulesUseCase, DispatcherProvider dispatchers) {
    // A null from the module method becomes a NullPointerException here, rather than a null handed
    // back to whoever asked for the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCardAlertsAndProtectionsFactory(getCardAlertsAndProtectionsUseCase, getAdvancedCardRulesUseCase, updateCardRulesUseCase, dispatchers));
  }
}

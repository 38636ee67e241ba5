/*
 * Dagger factory that builds a GetCanShowCardStatusesUseCase through a TravelNoticesModule method,
 * passing it four inputs: the card display state memory storage, a
 * RequirePrimaryInstitutionUseCase, a FetchAdvancedCardRulesUseCase and a DispatcherProvider. The
 * memory storage has the type produced by the display-state factory in this package, so the use
 * case reads the same kind of storage that factory supplies. get() pulls one value from each
 * provider in parameter order and calls the static proxy, which rejects a null result.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory implements Factory<GetCanShowCardStatusesUseCase> {
  private final TravelNoticesModule module;

  /**
   * Display-state storage provider; if this provider is scoped, the use case shares that storage
   * with any other consumer of the same binding.
   */
  private final Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  /**
   * Supplies the DispatcherProvider passed to the module as its last argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Argument order matches the module method: storage, primary institution use case, card rules
   * use case, dispatchers.
   */
  public TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory(
      TravelNoticesModule module, Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.cardDisplayStateMemoryStorageProvider = cardDisplayStateMemoryStorageProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetCanShowCardStatusesUseCase get() {
    // Each get() fetches all four dependencies again, in parameter order, and builds a new use
    // case through the module.
    return getCanShowCardStatusesUseCase(
        module, cardDisplayStateMemoryStorageProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that wraps the module and the four providers without resolving any of them.
   */
  public static TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory create(
      TravelNoticesModule module, Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory(module, cardDisplayStateMemoryStorageProvider, requirePrimaryInstitutionUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, dispatchersProvider);
  }

  /** Proxies {@link TravelNoticesModule#getCanShowCardStatusesUseCase(TravelNoticesCardDisplayStateMemoryStorage, RequirePrimaryInstitutionUseCase, FetchAdvancedCardRulesUseCase, DispatcherProvider)}. */
  public static GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase(
      TravelNoticesModule instance, TravelNoticesCardDisplayStateMemoryStorage cardDisplayStateMemoryStorage, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase, DispatcherProvider dispatchers) {
    // A null from the module method makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(instance.getCanShowCardStatusesUseCase(cardDisplayStateMemoryStorage, requirePrimaryInstitutionUseCase, fetchAdvancedCardRulesUseCase, dispatchers));
  }
}

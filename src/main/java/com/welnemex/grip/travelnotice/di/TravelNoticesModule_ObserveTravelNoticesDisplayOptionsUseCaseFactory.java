/*
 * Builds ObserveTravelNoticesDisplayOptionsUseCase objects for Dagger from three inputs:
 * RequirePrimaryInstitutionUseCase, AdvancedCardRulesRepository and GetCanShowCardStatusesUseCase.
 * Unlike the card and notice use-case factories, it takes no dispatcher set. The three providers
 * are resolved only inside get(), and the values go with the module to the static helper. The
 * helper calls the module method and rejects a null result. The factory holds no instance between
 * calls, so each get() builds through the module again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory implements Factory<ObserveTravelNoticesDisplayOptionsUseCase> {
  private final TravelNoticesModule module;

  /**
   * A provider, not a value, so the dependency is fetched on each get() rather than once at
   * construction.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider;

  private final Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

  public TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory(
      TravelNoticesModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider,
      Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.advancedCardRulesRepositoryProvider = advancedCardRulesRepositoryProvider;
    this.getCanShowCardStatusesUseCaseProvider = getCanShowCardStatusesUseCaseProvider;
  }

  @Override
  public ObserveTravelNoticesDisplayOptionsUseCase get() {
    // Asks the three providers in argument order: institution use case, then rules repository,
    // then status use case. Each get() repeats all three lookups.
    return observeTravelNoticesDisplayOptionsUseCase(module, requirePrimaryInstitutionUseCaseProvider.get(), advancedCardRulesRepositoryProvider.get(), getCanShowCardStatusesUseCaseProvider.get());
  }

  public static TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory create(
      TravelNoticesModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider,
      Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider) {
    return new TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory(module, requirePrimaryInstitutionUseCaseProvider, advancedCardRulesRepositoryProvider, getCanShowCardStatusesUseCaseProvider);
  }

  /**
   * rpiuc, repository and gcscsuc are forwarded positionally to the module method, so their order
   * here must match that method's parameter list.
   */
  public static ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase(
      TravelNoticesModule instance, RequirePrimaryInstitutionUseCase rpiuc,
      AdvancedCardRulesRepository repository, GetCanShowCardStatusesUseCase gcscsuc) {
    // A null from the module method causes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.observeTravelNoticesDisplayOptionsUseCase(rpiuc, repository, gcscsuc));
  }
}

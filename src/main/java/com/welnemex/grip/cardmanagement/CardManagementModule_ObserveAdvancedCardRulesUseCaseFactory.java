/*
 * Builds ObserveAdvancedCardRulesUseCase by delegating to
 * CardManagementModule.observeAdvancedCardRulesUseCase. The constructor and create only store the
 * module and the two providers, so no dependency is resolved until get() runs. get() reads the
 * repository provider and then the scheduler provider, and hands both values, with the module, to
 * the static helper. The helper calls the module method and refuses a null result.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory implements Factory<ObserveAdvancedCardRulesUseCase> {
  private final CardManagementModule module;

  private final Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory(CardManagementModule module,
      Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.advancedCardRulesRepositoryProvider = advancedCardRulesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveAdvancedCardRulesUseCase get() {
    // Each call reads both providers again; whether the same objects come back depends on how
    // those providers are scoped, not on this class.
    return observeAdvancedCardRulesUseCase(module, advancedCardRulesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory create(CardManagementModule module,
      Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory(module, advancedCardRulesRepositoryProvider, schedulersProvider);
  }

  public static ObserveAdvancedCardRulesUseCase observeAdvancedCardRulesUseCase(CardManagementModule instance,
      AdvancedCardRulesRepository advancedCardRulesRepository, SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.observeAdvancedCardRulesUseCase(advancedCardRulesRepository, schedulerProvider));
  }
}

/*
 * Provides an AdvancedCardRulesRepository by passing a SchedulerProvider to
 * UseCaseModule.provideAdvancedCardRulesRepository and checking the result for null. The same
 * repository type is a dependency of this module's FetchAdvancedCardRulesUseCase factory.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory implements Factory<AdvancedCardRulesRepository> {
  private final UseCaseModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory(UseCaseModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AdvancedCardRulesRepository get() {
    // The scheduler provider is resolved per call, and a null repository from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAdvancedCardRulesRepository(schedulerProvider.get()));
  }

  public static UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory create(UseCaseModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory(module, schedulerProvider);
  }

  /**
   * Direct form of get() for a caller that already holds the scheduler provider.
   */
  public static AdvancedCardRulesRepository provideAdvancedCardRulesRepository(UseCaseModule instance,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedCardRulesRepository(schedulerProvider));
  }
}

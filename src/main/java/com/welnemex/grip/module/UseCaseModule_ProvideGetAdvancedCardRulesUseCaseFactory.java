/*
 * Builds a GetAdvancedCardRulesUseCase for Dagger's Factory contract by taking a repository and a
 * SchedulerProvider from their Providers and passing them to
 * UseCaseModule.provideGetAdvancedCardRulesUseCase. The instance get() resolves both dependencies
 * when it is called, and the static method accepts values that are already resolved. Both paths
 * end in the same non-null check on what the module returns.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory implements Factory<GetAdvancedCardRulesUseCase> {
  private final UseCaseModule module;

  private final Provider<AdvancedCardRulesRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory(UseCaseModule module,
      Provider<AdvancedCardRulesRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetAdvancedCardRulesUseCase get() {
    // Nothing is cached here, so each get() queries both Providers again and calls the module
    // method again; whether the same objects come back depends on how those Providers are scoped.
    return provideGetAdvancedCardRulesUseCase(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory create(UseCaseModule module,
      Provider<AdvancedCardRulesRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory(module, repositoryProvider, schedulersProvider);
  }

  public static GetAdvancedCardRulesUseCase provideGetAdvancedCardRulesUseCase(
      UseCaseModule module, AdvancedCardRulesRepository repository, SchedulerProvider schedulers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGetAdvancedCardRulesUseCase(repository, schedulers));
  }
}

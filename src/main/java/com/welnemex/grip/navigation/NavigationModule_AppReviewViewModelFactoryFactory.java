/*
 * Supplies an AppReviewViewModel.Factory for dependency injection: it resolves a
 * ShouldReviewAppUseCase and an AppEventManager from stored providers and passes both to
 * NavigationModule.appReviewViewModelFactory.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.grip.appreview.AppReviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_AppReviewViewModelFactoryFactory implements Factory<AppReviewViewModel.Factory> {
  private final NavigationModule module;

  private final Provider<ShouldReviewAppUseCase> useCaseProvider;

  private final Provider<AppEventManager> managerProvider;

  public NavigationModule_AppReviewViewModelFactoryFactory(NavigationModule module,
      Provider<ShouldReviewAppUseCase> useCaseProvider,
      Provider<AppEventManager> managerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppReviewViewModel.Factory get() {
    // Each call asks both providers again, the use case first and then the manager, because Java
    // evaluates arguments left to right. Both dependencies exist before the module method runs.
    return appReviewViewModelFactory(module, useCaseProvider.get(), managerProvider.get());
  }

  public static NavigationModule_AppReviewViewModelFactoryFactory create(NavigationModule module,
      Provider<ShouldReviewAppUseCase> useCaseProvider,
      Provider<AppEventManager> managerProvider) {
    return new NavigationModule_AppReviewViewModelFactoryFactory(module, useCaseProvider, managerProvider);
  }

  public static AppReviewViewModel.Factory appReviewViewModelFactory(NavigationModule instance,
      ShouldReviewAppUseCase useCase, AppEventManager manager) {
    // If the module method returns null, this throws NullPointerException, so a returned factory
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.appReviewViewModelFactory(useCase, manager));
  }
}

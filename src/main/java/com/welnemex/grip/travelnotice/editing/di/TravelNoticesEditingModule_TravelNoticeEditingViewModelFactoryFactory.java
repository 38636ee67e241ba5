/*
 * Exposes the editing module's travelNoticeEditingViewModelFactory method as a Dagger Factory for
 * TravelNoticeEditingViewModelFactory. It holds the module and seven providers: five use cases,
 * the router and the dispatchers. get() resolves all seven and passes them to the static helper,
 * which calls the module and rejects a null result. The update use case it receives can itself
 * come from TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory, because that factory
 * produces the same UpdateTravelNoticeUseCase type.
 */
package com.welnemex.grip.travelnotice.editing.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory implements Factory<TravelNoticeEditingViewModelFactory> {
  private final TravelNoticesEditingModule module;

  private final Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticeUseCaseProvider;

  /**
   * Resolved only inside get(), so the update use case is requested once per view model factory
   * built.
   */
  private final Provider<UpdateTravelNoticeUseCase> updateTravelNoticeUseCaseProvider;

  private final Provider<DeleteTravelNoticesUseCase> deleteTravelNoticesUseCaseProvider;

  private final Provider<TravelNoticesRouter> routerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Every argument is stored without being resolved. A provider that fails only surfaces as an
   * error when get() runs, not at construction time.
   */
  public TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory(
      TravelNoticesEditingModule module,
      Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticeUseCaseProvider,
      Provider<UpdateTravelNoticeUseCase> updateTravelNoticeUseCaseProvider,
      Provider<DeleteTravelNoticesUseCase> deleteTravelNoticesUseCaseProvider,
      Provider<TravelNoticesRouter> routerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeTravelNoticesDisplayOptionsUseCaseProvider = observeTravelNoticesDisplayOptionsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getCardWithTravelNoticeUseCaseProvider = getCardWithTravelNoticeUseCaseProvider;
    this.updateTravelNoticeUseCaseProvider = updateTravelNoticeUseCaseProvider;
    this.deleteTravelNoticesUseCaseProvider = deleteTravelNoticesUseCaseProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TravelNoticeEditingViewModelFactory get() {
    // The arguments are evaluated left to right, so the display options use case is resolved first
    // and the dispatchers last. If any provider throws, the later providers are never called and
    // the module method does not run. Each call builds a new set of dependencies through the
    // providers and keeps nothing.
    return travelNoticeEditingViewModelFactory(module, observeTravelNoticesDisplayOptionsUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getCardWithTravelNoticeUseCaseProvider.get(), updateTravelNoticeUseCaseProvider.get(), deleteTravelNoticesUseCaseProvider.get(), routerProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same as the constructor. The three use case providers, the router and the dispatchers must be
   * passed in the positions shown, because the constructor assigns them by position.
   */
  public static TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory create(
      TravelNoticesEditingModule module,
      Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticeUseCaseProvider,
      Provider<UpdateTravelNoticeUseCase> updateTravelNoticeUseCaseProvider,
      Provider<DeleteTravelNoticesUseCase> deleteTravelNoticesUseCaseProvider,
      Provider<TravelNoticesRouter> routerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory(module, observeTravelNoticesDisplayOptionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getCardWithTravelNoticeUseCaseProvider, updateTravelNoticeUseCaseProvider, deleteTravelNoticesUseCaseProvider, routerProvider, dispatchersProvider);
  }

  /**
   * Forwards the seven dependencies to the module in the same order they are declared here. If the
   * module returns null, Dagger's check throws NullPointerException, so a missing view model
   * factory fails at this point rather than later in the screen that uses it.
   */
  public static TravelNoticeEditingViewModelFactory travelNoticeEditingViewModelFactory(
      TravelNoticesEditingModule instance,
      ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      GetCardWithTravelNoticeUseCase getCardWithTravelNoticeUseCase,
      UpdateTravelNoticeUseCase updateTravelNoticeUseCase,
      DeleteTravelNoticesUseCase deleteTravelNoticesUseCase, TravelNoticesRouter router,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.travelNoticeEditingViewModelFactory(observeTravelNoticesDisplayOptionsUseCase, requirePrimaryInstitutionUseCase, getCardWithTravelNoticeUseCase, updateTravelNoticeUseCase, deleteTravelNoticesUseCase, router, dispatchers));
  }
}

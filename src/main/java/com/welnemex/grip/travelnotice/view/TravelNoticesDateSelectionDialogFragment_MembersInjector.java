/*
 * Injects a TravelNoticesDateSelectionDialogFragment's single dependency, its date-selection
 * view-model factory, under Dagger's MembersInjector contract. Unlike the other injectors here, it
 * makes no call to BaseFragment_MembersInjector, so no GripBus is set. injectMembers reads the one
 * provider and writes the field.
 */
package com.welnemex.grip.travelnotice.view;

import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelNoticesDateSelectionDialogFragment_MembersInjector implements MembersInjector<TravelNoticesDateSelectionDialogFragment> {
  private final Provider<TravelNoticesDateSelectionViewModelFactory> viewModelFactoryProvider;

  public TravelNoticesDateSelectionDialogFragment_MembersInjector(
      Provider<TravelNoticesDateSelectionViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelNoticesDateSelectionDialogFragment> create(
      Provider<TravelNoticesDateSelectionViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticesDateSelectionDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Only the factory is injected, so any bus this dialog needs must reach it some other way.
   */
  @Override
  public void injectMembers(TravelNoticesDateSelectionDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This writes the field directly, so viewModelFactory must be reachable from this package.
   */
  public static void injectViewModelFactory(TravelNoticesDateSelectionDialogFragment instance,
      TravelNoticesDateSelectionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

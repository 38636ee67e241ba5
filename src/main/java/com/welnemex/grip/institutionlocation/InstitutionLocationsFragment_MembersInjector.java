/*
 * Sets the injectable fields of an InstitutionLocationsFragment for Dagger. injectMembers first
 * fills the bus field through the base fragment's injector. It then sets the view model factory
 * and the place helper through this class's public static setters. Each injectMembers call takes a
 * value from every provider, so injecting two fragments asks each provider twice.
 */
package com.welnemex.grip.institutionlocation;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.util.PlaceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstitutionLocationsFragment_MembersInjector implements MembersInjector<InstitutionLocationsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<InstitutionLocationsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<PlaceUtil> placeUtilProvider;

  public InstitutionLocationsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<InstitutionLocationsViewModel.Factory> viewModelFactoryProvider,
      Provider<PlaceUtil> placeUtilProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.placeUtilProvider = placeUtilProvider;
  }

  public static MembersInjector<InstitutionLocationsFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<InstitutionLocationsViewModel.Factory> viewModelFactoryProvider,
      Provider<PlaceUtil> placeUtilProvider) {
    return new InstitutionLocationsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider, placeUtilProvider);
  }

  @Override
  public void injectMembers(InstitutionLocationsFragment instance) {
    // Injects the base fragment's bus first, then this fragment's own fields in declaration order.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlaceUtil(instance, placeUtilProvider.get());
  }

  public static void injectViewModelFactory(InstitutionLocationsFragment instance,
      InstitutionLocationsViewModel.Factory viewModelFactory) {
    // Direct field writes with no null check, so whatever the provider returns ends up on the
    // fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPlaceUtil(InstitutionLocationsFragment instance,
      PlaceUtil placeUtil) {
    // Works like the other setter: it assigns the value as given and can also be called on its
    // own.
    instance.placeUtil = placeUtil;
  }
}

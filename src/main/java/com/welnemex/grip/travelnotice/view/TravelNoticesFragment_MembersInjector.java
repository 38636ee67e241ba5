/*
 * Completes a TravelNoticesFragment under Dagger's MembersInjector contract by setting its GripBus
 * and its view-model factory. The bus assignment is delegated to the base-fragment injector, while
 * the factory goes into the fragment's own field. Each injectMembers call pulls fresh values from
 * the two providers held since construction.
 */
package com.welnemex.grip.travelnotice.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelNoticesFragment_MembersInjector implements MembersInjector<TravelNoticesFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticesViewModelFactory> viewModelFactoryProvider;

  public TravelNoticesFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<TravelNoticesViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelNoticesFragment> create(Provider<GripBus> mBusProvider,
      Provider<TravelNoticesViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticesFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Both steps write into the same instance: first the inherited bus field through the base
   * injector, then the fragment's factory field.
   */
  @Override
  public void injectMembers(TravelNoticesFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The fragment's viewModelFactory field must not be private for this write to compile. A null
   * argument is stored without complaint.
   */
  public static void injectViewModelFactory(TravelNoticesFragment instance,
      TravelNoticesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

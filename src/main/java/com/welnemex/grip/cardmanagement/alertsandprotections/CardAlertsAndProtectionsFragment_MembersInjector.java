/*
 * Fills the two injected fields of a CardAlertsAndProtectionsFragment from held providers.
 * injectMembers reads each Provider once per call and sets the bus through
 * BaseFragment_MembersInjector and the view-model factory through this class's static setter. One
 * injector can serve many fragments.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardAlertsAndProtectionsFragment_MembersInjector implements MembersInjector<CardAlertsAndProtectionsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<CardAlertsAndProtectionsViewModel.Factory> viewModelFactoryProvider;

  public CardAlertsAndProtectionsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<CardAlertsAndProtectionsViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardAlertsAndProtectionsFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<CardAlertsAndProtectionsViewModel.Factory> viewModelFactoryProvider) {
    return new CardAlertsAndProtectionsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardAlertsAndProtectionsFragment instance) {
    // The inherited bus field is set before the fragment's own field, and both providers are
    // queried again on every injectMembers call.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CardAlertsAndProtectionsFragment instance,
      CardAlertsAndProtectionsViewModel.Factory viewModelFactory) {
    // Direct assignment requires viewModelFactory to be non-private, and no null check is made
    // here.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills a CardDetailsFragment's injected fields. injectMembers reads one GripBus and one
 * CardManagementDetailsViewModel.Factory from the two providers stored at construction. The bus
 * goes in first, through the base fragment's injector, and the view model factory second.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailsFragment_MembersInjector implements MembersInjector<CardDetailsFragment> {
  /**
   * Supplies the bus and is read once per injectMembers call, so each injection gets whatever the
   * provider returns at that moment.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<CardManagementDetailsViewModel.Factory> viewModelFactoryProvider;

  public CardDetailsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<CardManagementDetailsViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardDetailsFragment> create(Provider<GripBus> mBusProvider,
      Provider<CardManagementDetailsViewModel.Factory> viewModelFactoryProvider) {
    return new CardDetailsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so viewModelFactory must stay visible to this
   * package for the assignment to compile.
   */
  public static void injectViewModelFactory(CardDetailsFragment instance,
      CardManagementDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the fields of a MemberTransferFragment through Dagger's MembersInjector. injectMembers
 * takes one value from each stored provider and sets the base fragment's bus through
 * BaseFragment_MembersInjector, then sets this fragment's view model factory.
 */
package com.welnemex.grip.transfer.member;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberTransferFragment_MembersInjector implements MembersInjector<MemberTransferFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<MemberTransferViewModel.Factory> viewModelFactoryProvider;

  public MemberTransferFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<MemberTransferViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MemberTransferFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<MemberTransferViewModel.Factory> viewModelFactoryProvider) {
    return new MemberTransferFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MemberTransferFragment instance) {
    // The base class field is set first, and each provider's get() is called once for every
    // instance injected.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MemberTransferFragment instance,
      MemberTransferViewModel.Factory viewModelFactory) {
    // Writes the field directly, so the fragment must keep viewModelFactory visible to this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}

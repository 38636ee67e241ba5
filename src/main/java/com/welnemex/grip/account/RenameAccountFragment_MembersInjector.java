/*
 * Fills a RenameAccountFragment's injected fields: the GripBus declared on its base fragment and
 * its own RenameAccountViewModel.Factory. injectMembers resolves both Providers and assigns the
 * values to an existing instance; it never constructs the fragment.
 */
package com.welnemex.grip.account;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameAccountFragment_MembersInjector implements MembersInjector<RenameAccountFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<RenameAccountViewModel.Factory> viewModelFactoryProvider;

  public RenameAccountFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<RenameAccountViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RenameAccountFragment> create(Provider<GripBus> mBusProvider,
      Provider<RenameAccountViewModel.Factory> viewModelFactoryProvider) {
    return new RenameAccountFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RenameAccountFragment instance) {
    // The base-class field is set through BaseFragment_MembersInjector first, then the subclass
    // field, so supertype members are in place before the fragment's own.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RenameAccountFragment instance,
      RenameAccountViewModel.Factory viewModelFactory) {
    // Direct field assignment, so viewModelFactory must stay non-private and reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injected fields of a DepositDetailsFragment. The bus goes through
 * BaseFragment_MembersInjector into the field as BaseFragment declares it, then the authenticated
 * Glide URL factory is set through this class's own setter. Both providers are asked for a value
 * on every injectMembers call.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.utils.GripBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositDetailsFragment_MembersInjector
    implements MembersInjector<DepositDetailsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AuthenticatedGlideUrlFactory> factoryProvider;

  public DepositDetailsFragment_MembersInjector(
      Provider<GripBus> mBusProvider, Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    this.mBusProvider = mBusProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DepositDetailsFragment> create(
      Provider<GripBus> mBusProvider, Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    return new DepositDetailsFragment_MembersInjector(mBusProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DepositDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the fragment's field directly. This is the value getAuthenticatedGlideUrlFactory later
   * hands to the details view.
   */
  public static void injectFactory(
      DepositDetailsFragment instance, AuthenticatedGlideUrlFactory factory) {
    instance.factory = factory;
  }
}

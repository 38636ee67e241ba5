/*
 * Fills the injected fields of an AddAccountProcessFragment from three providers, asking each
 * provider for a value on every injectMembers call. The bus is written twice from two separate
 * providers, and the view model factory is set last.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.AddAccountViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountProcessFragment_MembersInjector
    implements MembersInjector<AddAccountProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> mBusProvider2;

  private final Provider<AddAccountViewModelFactory> mFactoryProvider;

  public AddAccountProcessFragment_MembersInjector(
      Provider<GripBus> mBusProvider,
      Provider<GripBus> mBusProvider2,
      Provider<AddAccountViewModelFactory> mFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.mBusProvider2 = mBusProvider2;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AddAccountProcessFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<GripBus> mBusProvider2,
      Provider<AddAccountViewModelFactory> mFactoryProvider) {
    return new AddAccountProcessFragment_MembersInjector(
        mBusProvider, mBusProvider2, mFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountProcessFragment instance) {
    // The bus is written twice, each time from its own provider. The first write goes through
    // BaseFragment_MembersInjector and reaches the field as declared in BaseFragment. The second
    // goes through injectMBus below, where the field is seen through AddAccountProcessFragment.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMBus(instance, mBusProvider2.get());
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * These static setters let a caller set one field without building an injector. They write the
   * fields directly, so those fields must be visible from this package.
   */
  public static void injectMBus(
      AddAccountProcessFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMFactory(
      AddAccountProcessFragment instance, AddAccountViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }
}

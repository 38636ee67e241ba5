/*
 * Fills the two injected fields of a BillPayProcessContainerFragment. The bus goes through
 * BaseFragment_MembersInjector into the field as BaseFragment declares it, then the separate bill
 * pay manager is set through this class's own static setter. Each injectMembers call asks both
 * providers for a value, in that order.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.manager.HasSeparateBillPayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPayProcessContainerFragment_MembersInjector
    implements MembersInjector<BillPayProcessContainerFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<HasSeparateBillPayManager> mSeparateBillPayManagerProvider;

  public BillPayProcessContainerFragment_MembersInjector(
      Provider<GripBus> mBusProvider,
      Provider<HasSeparateBillPayManager> mSeparateBillPayManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mSeparateBillPayManagerProvider = mSeparateBillPayManagerProvider;
  }

  public static MembersInjector<BillPayProcessContainerFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<HasSeparateBillPayManager> mSeparateBillPayManagerProvider) {
    return new BillPayProcessContainerFragment_MembersInjector(
        mBusProvider, mSeparateBillPayManagerProvider);
  }

  @Override
  public void injectMembers(BillPayProcessContainerFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMSeparateBillPayManager(instance, mSeparateBillPayManagerProvider.get());
  }

  /**
   * This setter is static, so the manager field can be set without building an injector. It writes
   * the fragment's field directly, so that field must be visible within this package.
   */
  public static void injectMSeparateBillPayManager(
      BillPayProcessContainerFragment instance,
      HasSeparateBillPayManager mSeparateBillPayManager) {
    instance.mSeparateBillPayManager = mSeparateBillPayManager;
  }
}

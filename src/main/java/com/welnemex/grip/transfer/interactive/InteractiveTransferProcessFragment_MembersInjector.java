/*
 * Fills the dependency fields of an InteractiveTransferProcessFragment through the Dagger
 * MembersInjector contract. The four providers are captured once at construction. Each
 * injectMembers call takes one value from every provider and writes it into the fragment through
 * the static setters. The bus is assigned twice on every injection: first through
 * BaseFragment_MembersInjector for the base fragment's field, then through this class's own
 * injectMBus.
 */
package com.welnemex.grip.transfer.interactive;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveTransferProcessFragment_MembersInjector implements MembersInjector<InteractiveTransferProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> mBusProvider2;

  private final Provider<SyncUtil> mSyncUtilProvider;

  private final Provider<AppEventManager> mAppEventManagerProvider;

  public InteractiveTransferProcessFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<GripBus> mBusProvider2, Provider<SyncUtil> mSyncUtilProvider,
      Provider<AppEventManager> mAppEventManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mBusProvider2 = mBusProvider2;
    this.mSyncUtilProvider = mSyncUtilProvider;
    this.mAppEventManagerProvider = mAppEventManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. The two GripBus providers are
   * positional, so swapping them swaps which field each one feeds.
   */
  public static MembersInjector<InteractiveTransferProcessFragment> create(
      Provider<GripBus> mBusProvider, Provider<GripBus> mBusProvider2,
      Provider<SyncUtil> mSyncUtilProvider, Provider<AppEventManager> mAppEventManagerProvider) {
    return new InteractiveTransferProcessFragment_MembersInjector(mBusProvider, mBusProvider2,
        mSyncUtilProvider, mAppEventManagerProvider);
  }

  @Override
  public void injectMembers(InteractiveTransferProcessFragment instance) {
    // The base-class bus is written before the fragment's own fields, and get() is called on each
    // provider once per injection.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMBus(instance, mBusProvider2.get());
    injectMSyncUtil(instance, mSyncUtilProvider.get());
    injectMAppEventManager(instance, mAppEventManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectMBus(InteractiveTransferProcessFragment instance, GripBus bus) {
    instance.mBus = bus;
  }

  public static void injectMSyncUtil(InteractiveTransferProcessFragment instance, SyncUtil syncUtil) {
    instance.mSyncUtil = syncUtil;
  }

  public static void injectMAppEventManager(InteractiveTransferProcessFragment instance,
      AppEventManager appEventManager) {
    instance.mAppEventManager = appEventManager;
  }
}

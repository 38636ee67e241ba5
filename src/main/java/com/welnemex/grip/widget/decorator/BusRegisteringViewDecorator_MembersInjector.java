/*
 * Dagger injector that fills BusRegisteringViewDecorator's mBus field. injectMembers asks the
 * provider for a bus on every call and hands it to the static injectMBus, which writes the
 * package-private field directly. Whether every call gets the same bus depends on the provider's
 * scope.
 */
package com.welnemex.grip.widget.decorator;

import com.welnemex.android.utils.GripBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusRegisteringViewDecorator_MembersInjector implements MembersInjector<BusRegisteringViewDecorator> {
  private final Provider<GripBus> mBusProvider;

  public BusRegisteringViewDecorator_MembersInjector(Provider<GripBus> mBusProvider) {  
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BusRegisteringViewDecorator> create(Provider<GripBus> mBusProvider) {  
    return new BusRegisteringViewDecorator_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(BusRegisteringViewDecorator instance) {  
    injectMBus(instance, mBusProvider.get());
  }
  
  public static void injectMBus(BusRegisteringViewDecorator instance, GripBus mBus) {  
    instance.mBus = mBus;
  }
}

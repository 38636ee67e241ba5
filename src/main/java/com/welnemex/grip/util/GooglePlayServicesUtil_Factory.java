/*
 * Supplies GooglePlayServicesUtil objects for injection. get() and newInstance() create a fresh
 * instance on each call. create() returns the single factory held by the nested holder class.
 */
package com.welnemex.grip.util;

import dagger.internal.Factory;

public final class GooglePlayServicesUtil_Factory implements Factory<GooglePlayServicesUtil> {
  @Override
  public GooglePlayServicesUtil get() {
    return newInstance();
  }

  public static GooglePlayServicesUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlayServicesUtil newInstance() {
    return new GooglePlayServicesUtil();
  }

  /**
   * Loaded only when create() first reads INSTANCE, which creates the shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final GooglePlayServicesUtil_Factory INSTANCE = new GooglePlayServicesUtil_Factory();
  }
}

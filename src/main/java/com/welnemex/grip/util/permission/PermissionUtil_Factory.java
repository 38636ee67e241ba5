/*
 * Supplies PermissionUtil for Dagger. create returns one shared factory, held lazily by
 * InstanceHolder, while get and newInstance build a new PermissionUtil on every call.
 */
package com.welnemex.grip.util.permission;

import dagger.internal.Factory;

public final class PermissionUtil_Factory implements Factory<PermissionUtil> {
  @Override
  public PermissionUtil get() {
    return newInstance();
  }

  public static PermissionUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionUtil newInstance() {
    return new PermissionUtil();
  }

  private static final class InstanceHolder {
    private static final PermissionUtil_Factory INSTANCE = new PermissionUtil_Factory();
  }
}

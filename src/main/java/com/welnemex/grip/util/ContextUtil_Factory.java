/*
 * Supplies ContextUtil objects for injection. get() and newInstance() build a new instance on
 * every call, while create() hands back one shared factory.
 */
package com.welnemex.grip.util;

import dagger.internal.Factory;

public final class ContextUtil_Factory implements Factory<ContextUtil> {
  @Override
  public ContextUtil get() {
    return newInstance();
  }

  public static ContextUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContextUtil newInstance() {
    return new ContextUtil();
  }

  /**
   * The nested holder defers creating the single factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ContextUtil_Factory INSTANCE = new ContextUtil_Factory();
  }
}

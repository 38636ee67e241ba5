/*
 * Supplies WebsiteUtil objects for injection. get() and newInstance() build a new instance each
 * time, while create() returns one shared factory.
 */
package com.welnemex.grip.util;

import dagger.internal.Factory;

public final class WebsiteUtil_Factory implements Factory<WebsiteUtil> {
  @Override
  public WebsiteUtil get() {
    return newInstance();
  }

  public static WebsiteUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebsiteUtil newInstance() {
    return new WebsiteUtil();
  }

  /**
   * Holds the single factory, created the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final WebsiteUtil_Factory INSTANCE = new WebsiteUtil_Factory();
  }
}

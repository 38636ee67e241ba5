package com.welnemex.grip.account;

import dagger.internal.Factory;

/**
 * AccountUtil doesn't have any dependencies in its constructor, so this factory creates it
 * directly and is shared as a single instance.
 */
public final class AccountUtil_Factory implements Factory<AccountUtil> {
  @Override
  public AccountUtil get() {
    // Each call builds a new AccountUtil; only the factory itself is shared.
    return newInstance();
  }

  public static AccountUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountUtil newInstance() {
    return new AccountUtil();
  }

  /**
   * The holder class delays creating INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final AccountUtil_Factory INSTANCE = new AccountUtil_Factory();
  }
}

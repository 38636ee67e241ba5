/*
 * Supplies DatabaseBuilderManager instances; the manager has no dependencies, so one factory
 * object is shared.
 */
package com.welnemex.android.database.framework.builder;

import dagger.internal.Factory;

public final class DatabaseBuilderManager_Factory implements Factory<DatabaseBuilderManager> {
  @Override
  public DatabaseBuilderManager get() {
    return newInstance();
  }

  public static DatabaseBuilderManager_Factory create() {
    // The holder class creates the shared factory the first time create() is called.
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseBuilderManager newInstance() {
    return new DatabaseBuilderManager();
  }

  private static final class InstanceHolder {
    private static final DatabaseBuilderManager_Factory INSTANCE = new DatabaseBuilderManager_Factory();
  }
}

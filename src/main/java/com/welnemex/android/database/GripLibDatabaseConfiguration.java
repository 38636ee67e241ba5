package com.welnemex.android.database;

import java.util.UUID;

/**
 * Class to hold the database name and version of the GripLib database.
 */
public class GripLibDatabaseConfiguration {

  public static final int VERSION = 191;

  /**
   * Each organization gets its own database name. A null orgId formats as
   * "com.welnemex.android.database.null".
   */
  public static String getDatabaseName(UUID orgId) {
    return String.format("com.welnemex.android.database.%s", orgId);
  }

}

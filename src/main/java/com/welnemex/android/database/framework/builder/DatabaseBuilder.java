/*
 * Lets DatabaseBuilderManager create, drop, empty and upgrade tables and views through one type;
 * legacy builders skip creation.
 */
package com.welnemex.android.database.framework.builder;

import com.welnemex.android.database.framework.AndroidDatabase;

import java.util.List;

public interface DatabaseBuilder {
   String getName();

   String getDropStatement();

   List<String> getCreateStatements();

   boolean isLegacy();

   void upgradeDatabase(AndroidDatabase androidDatabase, int oldVersion);
}

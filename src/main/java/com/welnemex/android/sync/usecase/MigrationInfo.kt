/*
 * Immutable pair of a message and a new package name.
 */
package com.welnemex.android.sync.usecase

data class MigrationInfo(
  val message: String,
  val newPackageName: String
)

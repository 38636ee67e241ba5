/*
 * Immutable postal address value; only the second street line may be null.
 */
package com.welnemex.android.user.model

data class Address(
  val streetAddress: String,
  val streetAddress2: String?,
  val city: String,
  val state: String,
  val zip: String
)

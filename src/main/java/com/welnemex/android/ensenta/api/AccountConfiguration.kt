/*
 * Groups domain accounts with an optional endorsement message and limit messages.
 */
package com.welnemex.android.ensenta.api

data class AccountConfiguration(
  val accounts: List<com.welnemex.android.ensenta.model.Account>,
  val endorsementMessage: String?,
  val limitMessages: List<String>
)

package com.welnemex.android.merchant.network

import kotlinx.serialization.Serializable

/**
 * A merchant's address as the server sends it; lat and long are decimal degrees in text. Every
 * field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class NetworkLocation(
  val streetAddress: String? = null,
  val crossStreet: String? = null,
  val city: String? = null,
  val state: String? = null,
  val zip: String? = null,
  val lat: String? = null,
  val long: String? = null,
)

/*
 * Holds merchant data decoded by kotlinx.serialization; every field is nullable and defaults to
 * null, so missing keys decode to null instead of failing.
 */
package com.welnemex.android.merchant.network

import kotlinx.serialization.Serializable

/**
 * The generated serializer matches keys to these property names exactly, and the nested location
 * uses NetworkLocation's own serializer.
 */
@Serializable
data class NetworkMerchant(
  val id: String? = null,
  val name: String? = null,
  val category: String? = null,
  val phone: String? = null,
  val url: String? = null,
  val billPayNickname: String? = null,
  val location: NetworkLocation? = null,
  val billPayPayeeSetupMethod: String? = null,
  val billPayPayeePartnerStatus: String? = null,
  val billPayPayeeClassification: String? = null,
  val billPayPayeeAccountNumber: String? = null,
  val billPayDefaultAccountId: String? = null,
)

/*
 * Holds the decoded body of a successful enrollment reply, including the user's profile, EULA
 * acceptance and TOTP settings.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any field without a default is absent, such as id or userAddedDateTime,
 * while nullable fields may be omitted; the TOTP fields are read from the "TOTPSecret" and
 * "TOTPInterval" keys.
 */
@Serializable
data class SuccessfulEnrollmentResponse(
  val id: String,
  val firstName: String? = null,
  val middleInitial: String? = null,
  val middleName: String? = null,
  val lastName: String? = null,
  val username: String? = null,
  val email: String? = null,
  val active: Boolean,
  val phoneNumber: String? = null,
  val userType: String,
  val address: UserAddressBody? = null,
  val businessName: String? = null,
  val lastEulaAcceptance: LastEulaAcceptanceBody,
  @SerialName(value = "TOTPSecret")
  val totpSecret: String,
  @SerialName(value = "TOTPInterval")
  val totpInterval: Int,
  val date: String,
  val institutionId: String? = null,
  val preferredName: String? = null,
  val userAddedDateTime: String,
)

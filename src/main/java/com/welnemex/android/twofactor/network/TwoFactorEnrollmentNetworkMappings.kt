/*
 * Turns two-factor enrollment network payloads into domain models, and turns a successful
 * enrollment response into a sign-in result. Server strings for auth and delivery methods are
 * matched exactly, and any other string becomes NOT_RECOGNIZED_BY_CLIENT. The list mappers drop
 * those entries through mapNotNull, so unrecognized methods never reach the domain lists. Each
 * enrolled method is routed by its auth method string to a builder that copies only the fields its
 * kind uses. Several builders force required fields non-null with !!, so a missing value throws
 * out of the whole conversion.
 */
package com.welnemex.android.twofactor.network

import com.welnemex.android.enrollment.network.SuccessfulEnrollmentResponse
import com.welnemex.android.enrollment.network.UserAddressBody
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SupportedAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.SuccessfulSignInResult
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.datetime.toInstant

/**
 * The defaults are mapped only when present. An unknown default method string becomes
 * NOT_RECOGNIZED_BY_CLIENT rather than null, while unrecognized entries in the two lists are
 * removed.
 */
fun NetworkTwoFactorEnrollments.toDomain() = TwoFactorEnrollments(
  defaultAuthMethod = defaultAuthMethod?.toAuthMethod(),
  defaultDeliveryMethod = defaultDeliveryMethod?.toDeliveryMethod(),
  defaultEnrollmentId = defaultEnrollmentId?.toEnrollmentId(),
  enrolledAuthMethods = enrolledAuthMethods.mapNotNull { it.toDomainEnrolledMethod() },
  supportedMethods = supportedMethods.mapNotNull { it.toDomain() },
)

/**
 * Returns null only for unrecognized methods. Because the when is exhaustive, a new AuthMethod
 * constant must be placed in one of these branches or the code will not compile.
 */
fun NetworkSupportedAuthMethod.toDomain(): SupportedAuthMethod? = when (val method = authMethod.toAuthMethod()) {
  AuthMethod.AUTHY,
  AuthMethod.WELNEMEX_OTP,
  AuthMethod.EMAIL,
  AuthMethod.SYMANTEC_VIP,
  AuthMethod.TOTP,
  -> SupportedAuthMethod(method)
  AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> null
}

fun String.toEnrollmentId() = EnrollmentId(this)

/**
 * Matching is exact and case-sensitive, so "TOTP" or "totp " map to NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toAuthMethod(): AuthMethod = when (this) {
  "welnemex-otp" -> AuthMethod.WELNEMEX_OTP
  "totp" -> AuthMethod.TOTP
  "authy" -> AuthMethod.AUTHY
  "email" -> AuthMethod.EMAIL
  "symantec-vip" -> AuthMethod.SYMANTEC_VIP
  else -> AuthMethod.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * "call" maps to VOICE. Any other string, such as "SMS", maps to NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toDeliveryMethod(): DeliveryMethod = when (this) {
  "sms" -> DeliveryMethod.SMS
  "call" -> DeliveryMethod.VOICE
  "authy" -> DeliveryMethod.AUTHY
  else -> DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Routes on the same parse as toAuthMethod, so "email" goes to toEmailDomain. A null result is
 * dropped by mapNotNull in the list mapping.
 */
fun NetworkTwoFactorEnrolledMethod.toDomainEnrolledMethod(): TwoFactorEnrolledMethod? = when (authMethod.toAuthMethod()) {
  AuthMethod.AUTHY -> toAuthyDomain()
  AuthMethod.WELNEMEX_OTP -> toWelnemexTotpDomain()
  AuthMethod.EMAIL -> toEmailDomain()
  AuthMethod.SYMANTEC_VIP -> toSymantecVIP()
  AuthMethod.TOTP -> toTotp()
  AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> null
}

/**
 * A null validDeliveryMethods becomes an empty list, so callers need no null check. No enrollment
 * id is carried for this kind.
 */
fun NetworkTwoFactorEnrolledMethod.toAuthyDomain() =
  TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment(
    createdOn = createdOn,
    email = email,
    countryCode = countryCode,
    confirmed = confirmed,
    phone = phone,
    validDeliveryMethods = validDeliveryMethods ?: emptyList(),
  )

/**
 * enrollmentId must be non-null. Otherwise !! throws NullPointerException, which aborts the
 * enclosing list and enrollment mapping.
 */
fun NetworkTwoFactorEnrolledMethod.toWelnemexTotpDomain() =
  TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment(
    id = EnrollmentId(enrollmentId!!),
    registered = registered,
    createdOn = createdOn,
    email = email,
    confirmed = confirmed,
    userId = userId,
    institutionId = institutionId,
    devices = devices,
    countryCode = countryCode,
    phoneNumber = phoneNumber,
  )

/**
 * Also requires a non-null enrollmentId and keeps only the id, creation time, email and
 * confirmation flag.
 */
fun NetworkTwoFactorEnrolledMethod.toEmailDomain() =
  TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment(
    id = EnrollmentId(enrollmentId!!),
    createdOn = createdOn,
    email = email,
    confirmed = confirmed,
  )

/**
 * Requires a non-null enrollmentId. Only the id, creation time, confirmation flag and nickname are
 * kept.
 */
fun NetworkTwoFactorEnrolledMethod.toTotp() =
  TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment(
    id = EnrollmentId(enrollmentId!!),
    createdOn = createdOn,
    confirmed = confirmed,
    nickname = nickname,
  )

/**
 * credentials stays null when absent, unlike validDeliveryMethods, which defaults to empty. Each
 * credentialId is wrapped in two value types.
 */
fun NetworkTwoFactorEnrolledMethod.toSymantecVIP() =
  TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment(
    createdOn = createdOn,
    confirmed = confirmed,
    credentials = credentials?.map { SymantecCredential(SymantecCredentialId(it.credentialId)) }
  )

/**
 * Combines the enrollment data with a separately supplied jwt. passcode, organization and taskId
 * are always null, and userVerified is false. Only the exact string "Business" yields BUSINESS;
 * "business" yields INDIVIDUAL. The date-time is stored as epoch milliseconds, totpInterval is
 * widened to Long, and a null institutionId throws.
 */
fun SuccessfulEnrollmentResponse.toDomain(jwt: String) = SuccessfulSignInResult(
  user = UserVo(
    welnemexId = id,
    passcode = null,
    firstName = firstName,
    middleName = middleName,
    lastName = lastName,
    preferredName = preferredName,
    email = email,
    phoneNumber = phoneNumber,
    businessName = businessName,
    username = username,
    address = address?.toDomain(),
    userType = if (userType == "Business") UserType.BUSINESS else UserType.INDIVIDUAL,
    userAddedDateTime = userAddedDateTime.toInstant().toEpochMilli(),
    lastEulaAcceptedEulaId = lastEulaAcceptance.eulaId,
    userVerified = false,
    organization = null,
  ),
  timeBasedPasscodeConfiguration = TimeBasedPasscodeConfiguration(
    secret = totpSecret,
    interval = totpInterval.toLong(),
  ),
  primaryInstitutionId = InstitutionId(institutionId!!),
  jwt = jwt,
  taskId = null,
)

/**
 * Street, city, state and zip are required, and a null in any of them throws NullPointerException.
 * streetAddress2 may stay null.
 */
fun UserAddressBody.toDomain() = Address(
  streetAddress = streetAddress1!!,
  streetAddress2 = streetAddress2,
  city = city!!,
  state = state!!,
  zip = zip!!
)

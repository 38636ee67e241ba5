/*
 * Holds a user's two-factor state: three nullable defaults plus immutable lists of enrolled and
 * supported methods.
 */
package com.welnemex.android.multiauth.twofactor.model

data class TwoFactorEnrollments(
  val defaultAuthMethod: AuthMethod?,
  val defaultDeliveryMethod: DeliveryMethod?,
  val defaultEnrollmentId: EnrollmentId?,
  val enrolledAuthMethods: List<TwoFactorEnrolledMethod>,
  val supportedMethods: List<SupportedAuthMethod>
)

/*
 * Declares the suspend network calls for two-factor authentication. They list enrollments, send
 * and verify a challenge through an auth method, and change the default enrollment or delete one.
 * They also enroll by phone, email, external authenticator app, Authy or Symantec, and add or
 * delete Symantec credentials. Each call reports its outcome through its own result type, so
 * callers branch on that value, and all calls must run inside a coroutine.
 */
package com.welnemex.android.multiauth.twofactor

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.PhoneEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.UpdateDefaultEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult

interface TwoFactorNetworkService {
  suspend fun retrieveEnrollments(): GetTwoFactorEnrollmentsResult

  /**
   * Both the enrollment id and the delivery method may be null, so the send auth method is the
   * only target that must be given.
   */
  suspend fun sendViaAuthMethod(
    sendAuthMethod: SendAuthMethod,
    enrollmentId: String?,
    deliveryMethod: DeliveryMethod?
  ): SendAuthMethodResult

  /**
   * Along with the answer, the caller passes flags for remembering the device and for making this
   * method the default. The default delivery method is optional.
   */
  suspend fun verifyViaAuthMethod(
    verifyAuthMethod: VerifyAuthMethod,
    answer: String,
    rememberDevice: Boolean?,
    setAsDefaultAuthMethod: Boolean,
    defaultDeliveryMethod: DeliveryMethod?
  ): VerifyAuthMethodResult

  suspend fun updateDefaultEnrollment(
    enrollmentId: EnrollmentId?,
    defaultAuthMethod: AuthMethod,
    defaultDeliveryMethod: DeliveryMethod?
  ): UpdateDefaultEnrollmentResult

  /**
   * The enrollment id is nullable here, as in updateDefaultEnrollment, while the auth method is
   * always required.
   */
  suspend fun deleteEnrollment(
    authMethod: AuthMethod,
    enrollmentId: EnrollmentId?
  ): DeleteAuthMethodResult

  suspend fun enrollViaPhone(
    phoneNumber: String,
    countryCode: String
  ): PhoneEnrollmentResult

  suspend fun enrollViaEmail(email: String): EmailEnrollmentResult

  suspend fun enrollViaExternalAuthApp(nickname: String): ExternalAuthAppEnrollmentResult

  suspend fun enrollViaAuthy(
    email: String,
    phone: String,
    countryCode: String,
    deliveryMethod: DeliveryMethod
  ): AuthyEnrollmentResult

  /**
   * This call and addSymantecToken take the credential id as a plain String.
   * deleteSymantecCredential instead uses the SymantecCredentialId type.
   */
  suspend fun enrollViaSymantec(credentialId: String): SymantecEnrollmentResult

  suspend fun addSymantecToken(credentialId: String): SymantecAddTokenResult

  /**
   * Returns the DeleteSymantecTokenResult enum from this package, not a type from the model
   * package.
   */
  suspend fun deleteSymantecCredential(
    symantecCredentialId: SymantecCredentialId
  ): DeleteSymantecTokenResult
}

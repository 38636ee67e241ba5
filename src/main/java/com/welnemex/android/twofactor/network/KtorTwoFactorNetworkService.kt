/*
 * Maps each operation of the TwoFactorNetworkService contract onto one HTTP call made through a
 * Ktor HttpClient, and turns the HTTP status code, and sometimes a decoded JSON body, into a
 * domain result. Each public method builds a relative path from Endpoints, sends it with the
 * safePost, safePut or safeDelete helpers or a direct get, then branches on the status value.
 * Bodies are decoded by the private receiveCalling, which returns an Either, so an unreadable body
 * selects a fallback result instead of throwing. Statuses that no branch names are passed to
 * defaultApiErrorHandler before a generic failure is returned.
 */
package com.welnemex.android.twofactor.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right

import com.welnemex.android.enrollment.network.SuccessfulEnrollmentResponse
import com.welnemex.android.multiauth.twofactor.DeleteSymantecTokenResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentRequest
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentRequest
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.PhoneEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenRequest
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentRequest
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.UpdateDefaultEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.KSerializer

import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete
import unnamed.safePost
import unnamed.safePut
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state beyond the two injected collaborators. Every method is one request
 * followed by one status mapping, so the class itself needs no particular order of calls.
 */
class KtorTwoFactorNetworkService(
    val client: HttpClient,
    val defaultApiErrorHandler: DefaultApiErrorHandler,
) : TwoFactorNetworkService {

    /**
     * A 202 counts as success only if its body decodes, and the enrollment id is taken from it
     * through toEmailDomain. A 400 becomes InvalidEmail only when its error body decodes; for
     * example, a 400 with an empty body fails parsing and yields GenericFailure instead.
     */
    override suspend fun enrollViaEmail(email: String): EmailEnrollmentResult {
        val executed =
            client.safePost<EmailEnrollmentRequest>(
                path = Endpoints.postEnrollEmail(),
                body = EmailEnrollmentRequest(email),
                EmailEnrollmentRequest.serializer()
            )
        return when (executed.status.value) {
            202 -> executed.receiveCalling(EmailEnrollmentResponse.serializer()).fold(
                ifLeft = { EmailEnrollmentResult.GenericFailure },
                ifRight = { email -> EmailEnrollmentResult.Success(email.enrollment.toEmailDomain().id) }
            )
            400 -> executed.receiveCalling(NetworkEmailEnrollmentError.serializer()).fold(
                ifLeft = { EmailEnrollmentResult.GenericFailure },
                ifRight = { EmailEnrollmentResult.InvalidEmail },
            )
            // These statuses are mapped straight away, without reading the response body.
            401 -> EmailEnrollmentResult.UnauthorizedUser
            403 -> EmailEnrollmentResult.HighRiskError
            429 -> EmailEnrollmentResult.DoSError
            else -> {
                // Unmatched statuses, such as 500, are handed to the shared handler first. Nothing
                // it returns is used, and GenericFailure is returned regardless.
                defaultApiErrorHandler.handleHttpResponse(executed)
                EmailEnrollmentResult.GenericFailure
            }
        }
    }

    /**
     * Follows the same shape as the email enrollment, but reads the error body on both 400 and 403
     * to tell apart cases the caller shows differently.
     */
    override suspend fun enrollViaPhone(
        phoneNumber: String,
        countryCode: String
    ): PhoneEnrollmentResult {
        val executed = client.safePost<PhoneEnrollmentRequest>(
            path = Endpoints.postEnrollPhone(),
            body = PhoneEnrollmentRequest(phoneNumber, countryCode),
            PhoneEnrollmentRequest.serializer()
        )
        return when (executed.status.value) {
            202 -> executed.receiveCalling(PhoneEnrollmentResponse.serializer()).fold(
                ifLeft = { PhoneEnrollmentResult.GenericFailure },
                ifRight = { p -> PhoneEnrollmentResult.Success(p.enrollment.toWelnemexTotpDomain().id) }
            )
            // Only the exact error string InvalidPhoneNumber is reported as such. Any other 400
            // error text, or a body that will not decode, becomes GenericFailure.
            400 -> executed.receiveCalling(NetworkPhoneEnrollmentError.serializer()).fold(
                ifLeft = { PhoneEnrollmentResult.GenericFailure },
                ifRight = { errors ->
                    if(errors.error == "InvalidPhoneNumber") PhoneEnrollmentResult.InvalidPhoneNumber
                    else PhoneEnrollmentResult.GenericFailure
                },
            )
            401 -> PhoneEnrollmentResult.UnauthorizedUser
            // A 403 defaults to NeedsHighRisk, even when the body cannot be decoded. Only the
            // error PhoneNumberMismatch turns it into UnableToEnroll.
            403 -> executed.receiveCalling(NetworkPhoneEnrollmentError.serializer()).fold(
                ifLeft = { PhoneEnrollmentResult.NeedsHighRisk },
                ifRight = { error ->
                    if (error.error == "PhoneNumberMismatch") PhoneEnrollmentResult.UnableToEnroll
                    else PhoneEnrollmentResult.NeedsHighRisk
                },
            )
            429 -> PhoneEnrollmentResult.DoSError
            else -> {
                defaultApiErrorHandler.handleHttpResponse(executed)
                PhoneEnrollmentResult.GenericFailure
            }
        }
    }

    /**
     * The domain delivery method is converted with toNetwork before it goes into the request body;
     * the other three arguments are sent as given.
     */
    override suspend fun enrollViaAuthy(
        email: String,
        phone: String,
        countryCode: String,
        deliveryMethod: DeliveryMethod,
    ): AuthyEnrollmentResult {
        val executed = client.safePost<AuthyEnrollmentRequest>(
            path = Endpoints.postEnrollAuthy(),
            body = AuthyEnrollmentRequest(
                email,
                phone,
                countryCode,
                deliveryMethod = deliveryMethod.toNetwork(),
            ),
            AuthyEnrollmentRequest.serializer()
        )
        return when (executed.status.value) {
            // Success carries the whole domain enrollment from toAuthyDomain, not only an id as
            // the email and phone paths do.
            202 -> executed.receiveCalling(NetworkAuthyEnrollmentResponse.serializer()).fold(
                ifLeft = { AuthyEnrollmentResult.GenericFailure },
                ifRight = { a -> AuthyEnrollmentResult.Success(a.enrollment.toAuthyDomain()) }
            )
            // A 400 decodes NetworkAuthyErrors and passes its messages list through to AuthyError.
            // The 403 branch below decodes the single-error NetworkAuthyError instead and applies
            // the same PhoneNumberMismatch rule as the phone enrollment.
            400 -> executed.receiveCalling(NetworkAuthyErrors.serializer()).fold(
                ifLeft = { AuthyEnrollmentResult.GenericFailure },
                ifRight = { errors -> AuthyEnrollmentResult.AuthyError(errors.messages) }
            )
            401 -> AuthyEnrollmentResult.UnauthorizedUser
            403 -> executed.receiveCalling(NetworkAuthyError.serializer()).fold(
                ifLeft = { AuthyEnrollmentResult.NeedsHighRisk },
                ifRight = { error ->
                    if (error.error == "PhoneNumberMismatch") AuthyEnrollmentResult.UnableToEnroll
                    else AuthyEnrollmentResult.NeedsHighRisk
                }
            )
            429 -> AuthyEnrollmentResult.DoSError
            else -> {
                defaultApiErrorHandler.handleHttpResponse(executed)
                AuthyEnrollmentResult.GenericFailure
            }
        }
    }

    /**
     * Written as an expression body inside with(), so status, receiveCalling and this all refer to
     * the response. Unlike the other enrollments there is no 400 branch, so a 400 goes to the
     * default handler.
     */
    override suspend fun enrollViaExternalAuthApp(nickname: String): ExternalAuthAppEnrollmentResult =
        with(
            client.safePost<ExternalAuthAppEnrollmentRequest>(
                Endpoints.postEnrollTotp(), ExternalAuthAppEnrollmentRequest(nickname),
                ExternalAuthAppEnrollmentRequest.serializer()
            )
        ) {
            when (status.value) {
                // Success pairs the converted TOTP enrollment with the base32 secret from the
                // response. This is the only place in the class where that secret is passed on to
                // the caller.
                202 -> receiveCalling(NetworkExternalAuthAppEnrollmentResponse.serializer()).fold(
                    ifLeft = { ExternalAuthAppEnrollmentResult.GenericFailure },
                    ifRight = { e ->
                        ExternalAuthAppEnrollmentResult.Success(
                            e.enrollment.toTotp(),
                            e.totpSecretBase32
                        )
                    }
                )
                401 -> ExternalAuthAppEnrollmentResult.UnauthorizedUser
                403 -> ExternalAuthAppEnrollmentResult.HighRiskError
                429 -> ExternalAuthAppEnrollmentResult.DoSError
                else -> {
                    defaultApiErrorHandler.handleHttpResponse(this)
                    ExternalAuthAppEnrollmentResult.GenericFailure
                }
            }
        }

    /**
     * Success needs a 202 with a decodable body, which is converted through toSymantecVIP.
     */
    override suspend fun enrollViaSymantec(credentialId: String): SymantecEnrollmentResult {
        val executed = client.safePost<SymantecEnrollmentRequest>(
            path = Endpoints.postEnrollSymantec(),
            body = SymantecEnrollmentRequest(credentialId),
            SymantecEnrollmentRequest.serializer()
        )
        return when (executed.status.value) {
            202 -> executed.receiveCalling(NetworkSymantecEnrollmentResponse.serializer()).fold(
                ifLeft = { SymantecEnrollmentResult.GenericFailure },
                ifRight = { s -> SymantecEnrollmentResult.Success(s.enrollment.toSymantecVIP()) }
            )
            // The error string picks one of four specific results, and an unknown string or an
            // undecodable body gives GenericFailure. This mapping differs from the token-adding
            // call below, which recognises CredentialAlreadyUsedForThisUser where this one
            // recognises UserAlreadyEnrolled.
            400 -> executed.receiveCalling(NetworkSymantecEnrollmentError.serializer()).fold(
                ifLeft = { SymantecEnrollmentResult.GenericFailure },
                ifRight = { error ->
                    when (error.error) {
                        "UserAlreadyEnrolled" -> SymantecEnrollmentResult.UserAlreadyEnrolled
                        "CredentialIdInvalid" -> SymantecEnrollmentResult.CredentialIdInvalid
                        "TooManyCredentials" -> SymantecEnrollmentResult.TooManyCredentials
                        "CredentialAlreadyUsedForAnotherUser" -> SymantecEnrollmentResult.CredentialAlreadyUsedForAnotherUser
                        else -> SymantecEnrollmentResult.GenericFailure
                    }
                }
            )
            401 -> SymantecEnrollmentResult.UnauthorizedUser
            403 -> SymantecEnrollmentResult.HighRiskError
            429 -> SymantecEnrollmentResult.DoSError
            else -> {
                defaultApiErrorHandler.handleHttpResponse(executed)
                SymantecEnrollmentResult.GenericFailure
            }
        }
    }

    /**
     * Success here is 200 rather than the 202 the enrollment posts expect, and the success body is
     * never read. The result is an enum, so no outcome carries data.
     */
    override suspend fun addSymantecToken(credentialId: String): SymantecAddTokenResult {
        // The same credentialId is sent as both the credential id and the friendly name.
        val executed = client.safePost<SymantecAddTokenRequest>(
            path = Endpoints.postAddSymantecToken(),
            body = SymantecAddTokenRequest(credentialId, friendlyName = credentialId),
            SymantecAddTokenRequest.serializer()
        )
        return when (executed.status.value) {
            200 -> SymantecAddTokenResult.SUCCESS
            // Decodes the same error type as the enrollment call above, but maps it onto this
            // call's enum constants.
            400 -> executed.receiveCalling(NetworkSymantecEnrollmentError.serializer()).fold(
                ifLeft = { SymantecAddTokenResult.GENERIC_FAILURE },
                ifRight = { error ->
                    when (error.error) {
                        "CredentialAlreadyUsedForThisUser" -> SymantecAddTokenResult.CREDENTIAL_ALREADY_USED_FOR_THIS_USER
                        "CredentialIdInvalid" -> SymantecAddTokenResult.CREDENTIAL_ID_INVALID
                        "TooManyCredentials" -> SymantecAddTokenResult.TOO_MANY_CREDENTIALS
                        "CredentialAlreadyUsedForAnotherUser" -> SymantecAddTokenResult.CREDENTIAL_ID_ALREADY_USED
                        else -> SymantecAddTokenResult.GENERIC_FAILURE
                    }
                }
            )
            401 -> SymantecAddTokenResult.UNAUTHORIZED_USER
            403 -> SymantecAddTokenResult.NEEDS_HIGH_RISK
            // A 404 is reported as the user not being enrolled. This call and the two delete calls
            // are the only ones here that map 404 explicitly.
            404 -> SymantecAddTokenResult.USER_NOT_ENROLLED
            429 -> SymantecAddTokenResult.DOS_ERROR
            else -> {
                defaultApiErrorHandler.handleHttpResponse(executed)
                SymantecAddTokenResult.GENERIC_FAILURE
            }
        }
    }

    /**
     * Uses a plain get rather than a safe* helper, so it handles transport failures itself.
     */
    override suspend fun retrieveEnrollments(): GetTwoFactorEnrollmentsResult {
        // This is the only call that prefixes ApiServiceVariables.welnemexUrl itself. The other calls
        // pass the relative Endpoints path straight to the safe* helpers.
        val url = ApiServiceVariables.welnemexUrl + Endpoints.getEnrollments()
        // CancellationException is caught and rethrown before the general Exception clause.
        // Without it, a cancelled coroutine would be turned into a failure response and the caller
        // would carry on as if the request had simply failed.
        val response = try {
            client.get<HttpResponse>(url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception is wrapped as a response object, so the when below still has a
            // status to branch on and handles it like any other.
            NetworkFailureHttpResponse(e)
        }
        return when (response.status.value) {
            // A 200 with a decodable body gives the mapped enrollments. A 204 has no content and
            // is reported as NoEnrolledInfo rather than as an empty success.
            200 -> response.receiveCalling(NetworkTwoFactorEnrollments.serializer()).fold(
                ifLeft = { GetTwoFactorEnrollmentsResult.GenericFailure },
                ifRight = { e -> GetTwoFactorEnrollmentsResult.Success(e.toDomain()) }
            )
            204 -> GetTwoFactorEnrollmentsResult.NoEnrolledInfo
            401 -> GetTwoFactorEnrollmentsResult.UnauthorizedUser
            429 -> GetTwoFactorEnrollmentsResult.DoSError
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                GetTwoFactorEnrollmentsResult.GenericFailure
            }
        }
    }

    /**
     * Null enrollmentId and delivery method reach UpdateEnrollmentRequest as null values. How they
     * appear on the wire depends on that type's serializer and the Json used by safePut.
     */
    override suspend fun updateDefaultEnrollment(
        enrollmentId: EnrollmentId?,
        defaultAuthMethod: AuthMethod,
        defaultDeliveryMethod: DeliveryMethod?,
    ): UpdateDefaultEnrollmentResult {
        val response = client.safePut<UpdateEnrollmentRequest>(
            path = Endpoints.putEnrollments(),
            body = UpdateEnrollmentRequest(
                enrollmentId?.id,
                defaultAuthMethod.toNetwork(),
                defaultDeliveryMethod?.toNetwork()
            ),
            UpdateEnrollmentRequest.serializer()
        )
        // Only 200, 401 and 403 are recognised. A 429 falls to the default handler here, unlike
        // most other calls in this class.
        return when (response.status.value) {
            200 -> UpdateDefaultEnrollmentResult.SUCCESS
            401 -> UpdateDefaultEnrollmentResult.UNAUTHORIZED_USER
            403 -> UpdateDefaultEnrollmentResult.NEEDS_HIGH_RISK_AUTH
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateDefaultEnrollmentResult.GENERIC_FAILURE
            }
        }
    }

    override suspend fun sendViaAuthMethod(
        sendAuthMethod: SendAuthMethod,
        enrollmentId: String?,
        deliveryMethod: DeliveryMethod?,
    ): SendAuthMethodResult {
        // The method and the enrollment id go into the path, and only the delivery method goes
        // into the body. For example, EMAIL with id abc posts to v0/oob/send/email/abc.
        val response = client.safePost<SendAuthMethodRequest>(
            path = Endpoints.sendAuthMethod(sendAuthMethod, enrollmentId),
            body = SendAuthMethodRequest(deliveryMethod?.toNetwork()),
            SendAuthMethodRequest.serializer()
        )
        return when (response.status.value) {
            200 -> SendAuthMethodResult.SUCCESS
            401 -> SendAuthMethodResult.UNAUTHORIZED_USER
            429 -> SendAuthMethodResult.DOS_ERROR
            // A 400 returns GenericFailure at once and skips the default handler that the else
            // branch calls.
            400 -> SendAuthMethodResult.GENERIC_FAILURE
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                SendAuthMethodResult.GENERIC_FAILURE
            }
        }
    }

    /**
     * Has the widest set of outcomes in the class: the answer can sign the user in, finish a
     * recovery, complete a new-user enrollment, or return a further challenge.
     */
    override suspend fun verifyViaAuthMethod(
        verifyAuthMethod: VerifyAuthMethod,
        answer: String,
        rememberDevice: Boolean?,
        setAsDefaultAuthMethod: Boolean,
        defaultDeliveryMethod: DeliveryMethod?,
    ): VerifyAuthMethodResult {
        val response = client.safePut<VerifyAuthMethodRequest>(
            path = Endpoints.verifyAuthMethod(verifyAuthMethod),
            body = VerifyAuthMethodRequest(
                answer,
                rememberDevice,
                setAsDefaultAuthMethod,
                defaultDeliveryMethod?.toNetwork()
            ),
            VerifyAuthMethodRequest.serializer()
        )
        return when (response.status.value) {
            200 -> response.receiveCalling(SuccessfulEnrollmentResponse.serializer()).fold(
                ifLeft = { VerifyAuthMethodResult.GenericFailure },
                ifRight = { userResponse ->
                    val authHeader = response.headers["Authorization"]
                    VerifyAuthMethodResult.SuccessfulSignIn(
                        userResponse.toDomain(authHeader!!)
                    )
                }
            )
            // A 202 yields only the recovered username from the body.
            202 -> response
                .receiveCalling(NetworkSuccessfulRecovery.serializer())
                .fold(
                    ifLeft = { VerifyAuthMethodResult.GenericFailure },
                    ifRight = { VerifyAuthMethodResult.SuccessfulRecovery(it.username) }
                )
            204 -> VerifyAuthMethodResult.SuccessfulNewUserEnrollment
            // A 206 is a challenge. Only the challengeType MUST_SETUP_PHONE_FOR_2FA is understood,
            // and any other challenge, or an undecodable body, is GenericFailure.
            206 -> response.receiveCalling(NetworkVerifyChallengeResponse.serializer()).fold(
                ifLeft = { VerifyAuthMethodResult.GenericFailure },
                ifRight = { verifyResponse ->
                    if (verifyResponse.challengeType == "MUST_SETUP_PHONE_FOR_2FA") VerifyAuthMethodResult.MustEnrollIn2FA
                    else VerifyAuthMethodResult.GenericFailure
                }
            )
            429 -> VerifyAuthMethodResult.DoSError
            403 -> VerifyAuthMethodResult.NeedsHighRiskAuth
            // A 400 is read as a wrong answer without the body being inspected.
            400 -> VerifyAuthMethodResult.IncorrectCode
            401 -> VerifyAuthMethodResult.UnauthorizedUser
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                VerifyAuthMethodResult.GenericFailure
            }
        }
    }

    /**
     * Success is 204 here, while the credential delete below expects 200. The same status values
     * map to the same outcomes otherwise.
     */
    override suspend fun deleteEnrollment(
        authMethod: AuthMethod,
        enrollmentId: EnrollmentId?
    ): DeleteAuthMethodResult =
        with(client.safeDelete(Endpoints.deleteEnrollment(authMethod, enrollmentId))) {
            when (status.value) {
                204 -> DeleteAuthMethodResult.SUCCESS
                401 -> DeleteAuthMethodResult.UNAUTHORIZED_USER
                429 -> DeleteAuthMethodResult.DOS_ERROR
                403 -> DeleteAuthMethodResult.NEEDS_HIGH_RISK
                404 -> DeleteAuthMethodResult.USER_NOT_ENROLLED
                else -> {
                    defaultApiErrorHandler.handleHttpResponse(this)
                    DeleteAuthMethodResult.GENERIC_FAILURE
                }
            }
        }

    /**
     * Sends no body and maps only the status, so a 204 would fall to the default handler and
     * return GENERIC_FAILURE.
     */
    override suspend fun deleteSymantecCredential(symantecCredentialId: SymantecCredentialId): DeleteSymantecTokenResult {
        val response =
            client.safeDelete(Endpoints.deleteSymantecCredential(symantecCredentialId))
        return when (response.status.value) {
            200 -> DeleteSymantecTokenResult.SUCCESS
            401 -> DeleteSymantecTokenResult.UNAUTHORIZED_USER
            429 -> DeleteSymantecTokenResult.DOS_ERROR
            403 -> DeleteSymantecTokenResult.NEEDS_HIGH_RISK
            404 -> DeleteSymantecTokenResult.USER_NOT_ENROLLED
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                DeleteSymantecTokenResult.GENERIC_FAILURE
            }
        }
    }

    // Reads the body and decodes it with the shared Json; non-fatal failures become Left and are logged.
    private suspend fun <T> HttpResponse.receiveCalling(serializer: KSerializer<T>): Either<Throwable, T> {
        // The shared Json instance is used, so its decoding settings govern every body read here.
        val json = WelnemexJsonBuilder.sharedJson
        val result = try {
            // Parsing to a JsonElement first and then decoding means a body that is not JSON fails
            // at the first step and a body with the wrong shape fails at the second. Both end up
            // as Left.
            json.decodeFromJsonElement(serializer, json.parseToJsonElement(readText())).right()
        } catch (e: Throwable) {
            // nonFatalOrThrow rethrows errors that Arrow treats as fatal, such as cancellation, so
            // only recoverable failures become Left.
            e.nonFatalOrThrow().left()
        }
        result.logDeserializationErrorIfAny()
        return result
    }

    /**
     * Builds the relative request paths; none of them starts with a slash.
     */
    object Endpoints {
        /**
         * Without an enrollment id, the path ends at the method segment taken from
         * authMethod.toNetwork(). With an id, its id value is appended as one more segment.
         */
        fun deleteEnrollment(
            authMethod: AuthMethod,
            enrollmentId: EnrollmentId?,
        ): String =
            if (enrollmentId == null) "v0/oob/enrollments/${authMethod.toNetwork()}"
            else "v0/oob/enrollments/${authMethod.toNetwork()}/${enrollmentId.id}"

        /**
         * The credential id value becomes the last path segment.
         */
        fun deleteSymantecCredential(symantecCredentialId: SymantecCredentialId): String =
            "v0/oob/symantec/credential/${symantecCredentialId.id}"

        fun sendAuthMethod(sendAuthMethod: SendAuthMethod, enrollmentId: String?): String {
            // The when is exhaustive over SendAuthMethod, so a new enum value will not compile
            // until it is given a path segment here.
            val method = when (sendAuthMethod) {
                SendAuthMethod.AUTHY -> "authy"
                SendAuthMethod.OTP -> "welnemex-otp"
                SendAuthMethod.EMAIL -> "email"
            }
            // The enrollment id is interpolated as given, after the method segment.
            return "v0/oob/send/$method/$enrollmentId"
        }

        fun verifyAuthMethod(verifyAuthMethod: VerifyAuthMethod): String {
            // The path segments match the enrollment endpoints, for example OTP maps to
            // "welnemex-otp" as postEnrollPhone does.
            val method = when (verifyAuthMethod) {
                // Also exhaustive. TOTP and SYMANTEC_VIP can be verified here but have no send
                // mapping above.
                VerifyAuthMethod.AUTHY -> "authy"
                VerifyAuthMethod.OTP -> "welnemex-otp"
                VerifyAuthMethod.TOTP -> "totp"
                VerifyAuthMethod.EMAIL -> "email"
                VerifyAuthMethod.SYMANTEC_VIP -> "symantec-vip"
            }
            return "v0/oob/verify/$method"
        }

        /**
         * getEnrollments and putEnrollments return the same path; only the HTTP verb separates
         * reading enrollments from setting the default.
         */
        fun getEnrollments() = "v0/oob/enrollments"
        fun postAddSymantecToken() = "v0/oob/symantec/credential"
        fun postEnrollAuthy() = "v0/oob/enrollments/authy"
        fun postEnrollEmail() = "v0/oob/enrollments/email"
        /**
         * The phone enrollment uses the welnemex-otp segment, the same one the OTP send and verify
         * paths use.
         */
        fun postEnrollPhone() = "v0/oob/enrollments/welnemex-otp"
        fun postEnrollSymantec() = "v0/oob/enrollments/symantec-vip"
        fun postEnrollTotp() = "v0/oob/enrollments/totp"
        fun putEnrollments() = "v0/oob/enrollments"
    }
}

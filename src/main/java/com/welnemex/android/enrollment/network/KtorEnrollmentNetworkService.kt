/*
 * Calls the enrollment backend over Ktor for four steps: user lookup, fetching the credential
 * rules, validating chosen credentials, and enrolling. Each method sends one request and switches
 * on the HTTP status code to return an Arrow Either, with a domain failure on the Left. Response
 * bodies are decoded through the private receiveCatching helper, and a decode failure or an
 * unexpected type string becomes GenericError. Statuses with no branch of their own go to the
 * shared DefaultApiErrorHandler first. After a successful enrollment, the response body and its
 * Authorization header are built into a sign-in result and handed to SignInSuccessProcessor.
 */
package com.welnemex.android.enrollment.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.network.mappers.toNetwork
import com.welnemex.android.enrollment.model.CredentialRules
import com.welnemex.android.enrollment.model.CredentialValidationFailure
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.model.EnrollmentFailure
import com.welnemex.android.enrollment.model.GetCredentialRulesFailure
import com.welnemex.android.enrollment.model.UserLookupFailure
import com.welnemex.android.enrollment.model.UserLookupInfo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.SuccessfulSignInResult
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.datetime.toInstant
import com.welnemex.android.utils.filter
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safePost
import unnamed.safePut

/**
 * errorHandler sees only responses whose status has no branch of its own, and
 * signInSuccessProcessor is used only after a 200 from enrollUser.
 */
internal class KtorEnrollmentNetworkService(
    private val client: HttpClient,
    private val errorHandler: DefaultApiErrorHandler,
    private val signInSuccessProcessor: SignInSuccessProcessor,
) : EnrollmentNetworkService {

    /**
     * The device pair is read positionally: first supplies the raw id and second is converted with
     * toNetwork before being sent.
     */
    override suspend fun lookupUser(
        userLookupInfo: UserLookupInfo,
        device: Pair<DeviceId, DeviceInfo>,
        nuDataPayload: String,
    ): Either<UserLookupFailure, Unit> {
        val response = client.safePost(path = "v0/enrollment/lookup",
            body = LookupUserRequest(
                identifier = userLookupInfo.identifier,
                institutionId = userLookupInfo.institutionId.id,
                accountNumber = userLookupInfo.accountNumber,
                phone = userLookupInfo.phone,
                email = userLookupInfo.email,
                deviceId = device.first.id,
                deviceInfo = device.second.toNetwork(),
                nuDataPayload = nuDataPayload
            ),
            serializer = LookupUserRequest.serializer()
        )
        // Only 202 counts as success here, and its body is never read.
        return when (response.status.value) {
            202 -> Unit.right()
            // Only a decoded body whose type is exactly "authy" becomes AuthyError carrying its
            // messages; a decode failure or any other type string ends in GenericError.
            400 -> response.receiveCatching(LookupUserBadRequestResponse.serializer())
                .filter { it.type == "authy" }
                .fold(
                    { UserLookupFailure.GenericError.left() },
                    { UserLookupFailure.AuthyError(it.messages).left() }
                )
            404 -> UserLookupFailure.NoUserFound.left()
            409 -> UserLookupFailure.UserAlreadyEnrolled.left()
            429 -> UserLookupFailure.TooManyAttempts.left()
            // A 503 is MemoMode only when the body decodes and its type is "memoMode"; otherwise
            // it is treated as a generic failure.
            503 -> response.receiveCatching(LookupUserServiceUnavailableResponse.serializer())
                .filter { it.type == "memoMode" }
                .fold(
                    { UserLookupFailure.GenericError.left() },
                    { UserLookupFailure.MemoMode.left() }
                )
            // The type string picks the failure. "AgeRestriction" relies on the body carrying a
            // non-null age, and "AttemptedCallWithoutAbility" maps to GenericError just like any
            // unrecognised type.
            403 -> response.receiveCatching(LookupUserForbiddenResponse.serializer())
                .fold(
                    { UserLookupFailure.GenericError.left() },
                    { body ->
                        when (body.type) {
                            "AgeRestriction" -> UserLookupFailure.AgeRestriction(body.age!!).left()
                            "UnknownAge" -> UserLookupFailure.UnknownAge.left()
                            "AttemptedCallWithoutAbility" -> UserLookupFailure.GenericError.left()
                            "PhoneNumberDoesNotMatchCore" -> UserLookupFailure.MismatchPhoneNumber.left()
                            else -> UserLookupFailure.GenericError.left()
                        }
                    }
                )
            else -> {
                // The handler is called only for its side effects, since the returned value is
                // always GenericError.
                errorHandler.handleHttpResponse(response)
                UserLookupFailure.GenericError.left()
            }
        }
    }

    /**
     * Unlike the other methods, this one builds the full URL from ApiServiceVariables.welnemexUrl
     * and calls client.get directly.
     */
    override suspend fun getCredentialRules(): Either<GetCredentialRulesFailure, CredentialRules> {
        val response: HttpResponse = try {
            // Any exception from the request other than cancellation is wrapped in a
            // NetworkFailureHttpResponse, so the status switch below still decides the result.
            client.get<HttpResponse>(ApiServiceVariables.welnemexUrl + "/enrollment/credentials/rules")
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating, instead of turning a cancelled
            // caller into a reported network failure.
            throw e
        } catch (e: Exception) {
            // Whatever status this wrapper reports, anything other than 200 or 401 falls to the
            // else branch and the error handler.
            NetworkFailureHttpResponse(e)
        }
        return when (response.status.value) {
            // A 200 with a body that does not decode as CredentialRules is still returned as
            // GenericError.
            200 -> response.receiveCatching(CredentialRules.serializer())
                .fold({ GetCredentialRulesFailure.GenericError.left() }, { it.right() })
            // A 401 is returned directly, without a call to the error handler.
            401 -> GetCredentialRulesFailure.Unauthorized.left()
            else -> {
                errorHandler.handleHttpResponse(response)
                GetCredentialRulesFailure.GenericError.left()
            }
        }
    }

    override suspend fun validateCredentials(
        enrollmentCredentials: EnrollmentCredentials
    ): Either<CredentialValidationFailure, Unit> {
        val response = client.safePut(path = "/enrollment/credentials/validate",
            body = EnrollmentCredentialsRequest(
                username = enrollmentCredentials.username,
                password = enrollmentCredentials.password,
                nuDataPayload = enrollmentCredentials.nuDataPayload
            ),
            serializer = EnrollmentCredentialsRequest.serializer()
        )
        // Success here is 204, with no content to decode.
        return when (response.status.value) {
            204 -> Unit.right()
            // For type "InvalidCreds" the body must carry both username and password results, and
            // each is mapped to an EnrollmentCredentialsValidation holding isValid and
            // violatedRules.
            400 -> response.receiveCatching(CredentialValidationBadRequestResponse.serializer())
                .filter { it.type == "InvalidCreds" }
                .fold(
                    { CredentialValidationFailure.GenericError.left() },
                    {
                        CredentialValidationFailure
                            .CredentialsInvalid(
                                username = it.username!!.toDomain(),
                                password = it.password!!.toDomain()
                            )
                            .left()
                    }
                )
            else -> {
                errorHandler.handleHttpResponse(response)
                CredentialValidationFailure.GenericError.left()
            }
        }
    }

    /**
     * The request body is built the same way as in validateCredentials, but it is sent to
     * "/enrollment".
     */
    override suspend fun enrollUser(
        enrollmentCredentials: EnrollmentCredentials
    ): Either<EnrollmentFailure, Unit> {
        val response = client.safePut(path = "/enrollment",
            body = EnrollmentCredentialsRequest(
                username = enrollmentCredentials.username,
                password = enrollmentCredentials.password,
                nuDataPayload = enrollmentCredentials.nuDataPayload
            ),
            serializer = EnrollmentCredentialsRequest.serializer()
        )
        return when (response.status.value) {
            // A 200 needs both a decodable body and an Authorization header, whose value becomes
            // the jwt. Any Left from processSuccess collapses to GenericError, and its Right
            // becomes Unit.
            200 -> response.receiveCatching(SuccessfulEnrollmentResponse.serializer())
                .fold(
                    { EnrollmentFailure.GenericError.left() },
                    { successfulEnrollmentResponse ->
                        signInSuccessProcessor.processSuccess(
                            successfulEnrollmentResponse.toDomain(response.headers["Authorization"]!!)
                        ).fold({ EnrollmentFailure.GenericError.left() }, { Unit.right() })
                    }
                )
            // Same InvalidCreds handling as validateCredentials, mapped to the EnrollmentFailure
            // variant instead.
            400 -> response.receiveCatching(EnrollmentBadRequestResponse.serializer())
                .filter { it.type == "InvalidCreds" }
                .fold(
                    { EnrollmentFailure.GenericError.left() },
                    {
                        EnrollmentFailure
                            .CredentialsInvalid(
                                username = it.username!!.toDomain(),
                                password = it.password!!.toDomain()
                            )
                            .left()
                    }
                )
            401 -> EnrollmentFailure.Unauthorized.left()
            // The MemoMode check matches the one in lookupUser: the type must equal "memoMode"
            // exactly.
            503 -> response.receiveCatching(EnrollmentServiceUnavailableResponse.serializer())
                .filter { it.type == "memoMode" }
                .fold(
                    { EnrollmentFailure.GenericError.left() },
                    { EnrollmentFailure.MemoMode.left() }
                )
            else -> {
                // Unhandled statuses are reported to the shared handler before the generic failure
                // is returned.
                errorHandler.handleHttpResponse(response)
                EnrollmentFailure.GenericError.left()
            }
        }
    }

    // Decodes the body with the shared Json; non-fatal failures end up as Left and get logged
    private suspend fun <T> HttpResponse.receiveCatching(serializer: KSerializer<T>): Either<Throwable, T> {
        // The same shared Json instance decodes every response type in this class.
        val json = WelnemexJsonBuilder.sharedJson
        val result: Either<Throwable, T> = try {
            // The whole body is read as text and parsed to a JsonElement before typed decoding,
            // and both steps sit inside the try. Malformed JSON and a shape that does not match
            // the serializer both end up as Left.
            val element = json.parseToJsonElement(readText())
            json.decodeFromJsonElement(serializer, element).right()
        } catch (e: Throwable) {
            // Non-fatal throwables become Left, while those Arrow classifies as fatal are
            // rethrown.
            e.nonFatalOrThrow().left()
        }
        // The result goes to the logging helper on both outcomes, before it is returned unchanged.
        result.logDeserializationErrorIfAny()
        return result
    }

    private fun CredentialValidationResultBody.toDomain() =
        EnrollmentCredentialsValidation(isValid, violatedRules)

    /**
     * Fields this response does not supply are fixed: passcode, organization and taskId are null,
     * and userVerified is false. userType matches "Business" exactly, so "business" or any other
     * value gives INDIVIDUAL. userAddedDateTime becomes epoch milliseconds, totpInterval widens to
     * Long, and institutionId must be non-null.
     */
    private fun SuccessfulEnrollmentResponse.toDomain(jwt: String) = SuccessfulSignInResult(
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
            userType = when (userType) {
                "Business" -> UserType.BUSINESS
                else -> UserType.INDIVIDUAL
            },
            userAddedDateTime = userAddedDateTime.toInstant().toEpochMilli(),
            lastEulaAcceptedEulaId = lastEulaAcceptance.eulaId,
            userVerified = false,
            organization = null
        ),
        timeBasedPasscodeConfiguration = TimeBasedPasscodeConfiguration(
            secret = totpSecret,
            interval = totpInterval.toLong()
        ),
        primaryInstitutionId = InstitutionId(institutionId!!),
        jwt = jwt,
        taskId = null
    )

    /**
     * streetAddress2 is the only optional field. The first street line, city, state and zip must
     * all be present in the response.
     */
    private fun UserAddressBody.toDomain() = Address(
        streetAddress = streetAddress1!!,
        streetAddress2 = streetAddress2,
        city = city!!,
        state = state!!,
        zip = zip!!
    )
}

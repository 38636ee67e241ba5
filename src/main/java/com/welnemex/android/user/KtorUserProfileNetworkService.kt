/*
 * Sends user profile changes and phone number lookups over a Ktor HttpClient and turns each HTTP
 * status into a result type the caller can switch on. Every method builds a relative path from
 * Endpoints. It sends the request, through safePut for writes or through client.get for the phone
 * number read, and then matches response.status.value. Statuses without their own result go to the
 * shared DefaultApiErrorHandler before a generic failure is returned. The address, phone and email
 * updates also parse a 403 body with the shared Json instance, so that a NeedHighRiskAuth reason
 * can be reported apart from other refusals.
 */
package com.welnemex.android.user

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.Some
import arrow.core.flatMap
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UpdateUserAddressResult
import com.welnemex.android.user.network.UpdateUserEmailResult
import com.welnemex.android.user.network.UpdateUserPhoneResult
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.network.UserProfileSuccess
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.append
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.utils.io.core.writeFully
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safePut
import kotlin.io.readBytes
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state besides the injected client and error handler, so a single instance can serve any
 * number of calls. The handler is not called for statuses that map to their own result, such as
 * 503 or 202.
 */
class KtorUserProfileNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : UserProfileNetworkService {

    /**
     * Paths are relative, with no leading slash. getUserPhoneNumbers appends its path directly to
     * ApiServiceVariables.welnemexUrl.
     */
    object Endpoints {
        // PUT - user profile update
        fun updateIndividualUserProfile(userId: UserId): String =
            "users/${userId.id}"

        // PUT - profile photo
        fun updateUserProfilePhoto(userId: UserId): String =
            "node/profile-photo/${userId.id}"

        //PUT - user email update
        fun updateUserEmail(userId: UserId): String =
            "users/${userId.id}/email"

        //PUT - user phone update
        fun updateUserPhoneNumbers(userId: UserId): String =
            "users/${userId.id}/phones"

        //GET - user phone numbers
        fun getUserPhoneNumbers(userId: UserId): String =
            "users/${userId.id}/phones"

        /**
         * For example, a UserId whose id is 42 gives "users/42/address", with no leading slash.
         */
        fun updateUserAddress(userId: UserId): String =
            "users/${userId.id}/address"


    }


    /**
     * conversationsBackupEnabled changes only the 202 and 400 outcomes: both become
     * SubmitViaConversationsInstead when it is true. Every other status maps the same way whatever
     * the flag is.
     */
    override suspend fun updateUserAddress(
        userId: UserId,
        address: Address,
        note: String,
        conversationsBackupEnabled: Boolean,
    ): UpdateUserAddressResult {
        // Copies the five address fields into the request type and pairs them with the free-text
        // note in one body.
        val updateAddressRequest = UpdateUserAddressRequest(UpdatedAddress(
            address.streetAddress,
            address.streetAddress2,
            address.city,
            address.state,
            address.zip
        ), note)

        val response = client.safePut(path = Endpoints.updateUserAddress(userId), body = updateAddressRequest, serializer = UpdateUserAddressRequest.serializer())

        // Status table: 202 means pending, 204 means applied, 400 depends on the flag, 503 means
        // maintenance, and 403 is inspected further. Anything else goes to the default handler.
        return when (response.status.value) {
            202 -> if (conversationsBackupEnabled) {
                UpdateUserAddressResult.SubmitViaConversationsInstead
            } else {
                UpdateUserAddressResult.PendingSuccess
            }

            204 -> UpdateUserAddressResult.Success
            400 -> if (conversationsBackupEnabled) {
                // Fall back to sending the change via conversations
                UpdateUserAddressResult.SubmitViaConversationsInstead
            } else {
                UpdateUserAddressResult.GenericFailure
            }
            // Maintenance mode gets its own result and skips the default handler.
            503 -> UpdateUserAddressResult.MaintenanceModeFailure
            403 -> {

                val json = WelnemexJsonBuilder.sharedJson
                // Either.catch turns a parse or decode exception into a Left instead of letting it
                // escape. A 403 with an empty or non-JSON body therefore ends as GenericFailure.
                val deserialized = Either.catch {
                    json.decodeFromJsonElement(
                        ForbiddenResponseBody.serializer(),
                        json.parseToJsonElement(response.readText())
                    )
                }
                // Logs the failure when the result is a Left, because the Left branch below keeps
                // no detail.
                deserialized.logDeserializationErrorIfAny()

                // When the 403 body can't be read, the result is GenericFailure and the default
                // handler is not called.
                when (deserialized) {
                    is Either.Left -> UpdateUserAddressResult.GenericFailure
                    is Either.Right -> when (deserialized.value.reason) {
                        // High-risk-auth refusals bypass the default handler, so the caller can
                        // ask for stronger authentication and retry.
                        ForbiddenReason.NeedHighRiskAuth -> UpdateUserAddressResult.NeedsHighRiskAuth
                        else -> {
                            // Any other 403 reason goes to the default handler like an unexpected
                            // status.
                            defaultApiErrorHandler.handleHttpResponse(response)
                            UpdateUserAddressResult.GenericFailure
                        }
                    }
                }
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateUserAddressResult.GenericFailure
            }
        }
    }

    /**
     * The result is a NonEmptyList, so a 200 with an empty array counts as an error just like a
     * failed request.
     */
    override suspend fun getUserPhoneNumbers(userId: UserId): Either<UserProfileError, NonEmptyList<UserPhoneNumber>> {
        val endpoint = Endpoints.getUserPhoneNumbers(userId)
        val baseUrl = ApiServiceVariables.welnemexUrl
        // Network failures are turned into a failure response instead of being thrown
        val response: HttpResponse = try {
            client.get<HttpResponse>(baseUrl + endpoint)
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets coroutine cancellation propagate. Without it, the
            // general catch below would turn a cancelled call into a failure response.
            throw e
        } catch (e: Exception) {
            // Other exceptions from the request become a response object, so the status switch
            // below runs.
            NetworkFailureHttpResponse(e)
        }
        // Only 200 counts as success here. Every other status, including the one from
        // NetworkFailureHttpResponse, goes to the default handler.
        return when (response.status.value) {
            200 -> {
                val json = WelnemexJsonBuilder.sharedJson
                val deserialized = Either.catch {
                    json.decodeFromJsonElement(
                        ListSerializer(NetworkUserPhoneNumber.serializer()),
                        json.parseToJsonElement(response.readText())
                    )
                }
                deserialized.logDeserializationErrorIfAny()

                // mapLeft drops the exception, which was logged just above, and keeps only
                // UserProfileError.
                deserialized
                    .mapLeft { UserProfileError }
                    .flatMap { networkPhoneNumbers ->
                        val phoneNumbers = networkPhoneNumbers.map { it.toDomain() }

                        // For example, a body of [] gives an empty list, so fromList returns None
                        // and the result is Left. A body holding two numbers gives Right with
                        // both, in body order.
                        when (val phones = NonEmptyList.fromList(phoneNumbers)) {
                            is Some -> Either.Right(phones.value)
                            else -> Either.Left(UserProfileError)
                        }
                    }
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                Either.Left(UserProfileError)
            }
        }
    }

    /**
     * The whole list replaces the stored numbers in one PUT. An empty list is sent as an empty
     * JSON array. A 400 has no case of its own here and falls to the default handler.
     */
    override suspend fun updateUserPhoneNumbers(
        userId: UserId,
        phoneNumbers: List<UserPhoneNumber>
    ): UpdateUserPhoneResult {
        // Uses the same NetworkUserPhoneNumber shape that getUserPhoneNumbers decodes, so the list
        // is serialized with that type's ListSerializer.
        val updatePhoneRequest = phoneNumbers.map { it.toNetwork()  }
        val response = client.safePut(
            path = Endpoints.updateUserPhoneNumbers(userId),
            body = updatePhoneRequest,
            serializer = ListSerializer(NetworkUserPhoneNumber.serializer())
        )

        return when (response.status.value) {
            202 -> UpdateUserPhoneResult.PendingSuccess
            204 -> UpdateUserPhoneResult.Success
            503 -> UpdateUserPhoneResult.MaintenanceModeFailure
            // Same 403 handling as the address update: an unreadable body gives GenericFailure,
            // NeedHighRiskAuth gets its own result, and other reasons go to the default handler.
            403 -> {

                val json = WelnemexJsonBuilder.sharedJson
                val deserialized = Either.catch {
                    json.decodeFromJsonElement(
                        ForbiddenResponseBody.serializer(),
                        json.parseToJsonElement(response.readText())
                    )
                }
                deserialized.logDeserializationErrorIfAny()

                when (deserialized) {
                    is Either.Left -> UpdateUserPhoneResult.GenericFailure
                    is Either.Right -> when (deserialized.value.reason) {
                        ForbiddenReason.NeedHighRiskAuth -> UpdateUserPhoneResult.NeedsHighRiskAuth
                        else -> {
                            defaultApiErrorHandler.handleHttpResponse(response)
                            UpdateUserPhoneResult.GenericFailure
                        }
                    }
                }
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateUserPhoneResult.GenericFailure
            }
        }
    }

    /**
     * Same status table as the phone update. The body is just the new email string wrapped in
     * UpdateEmailRequest.
     */
    override suspend fun updateUserEmail(userId: UserId, email: String): UpdateUserEmailResult {
        val updateEmailRequest = UpdateEmailRequest(email)
        val response = client.safePut(path = Endpoints.updateUserEmail(userId), body = updateEmailRequest, serializer = UpdateEmailRequest.serializer())

        return when (response.status.value) {
            202 -> UpdateUserEmailResult.PendingSuccess
            204 -> UpdateUserEmailResult.Success
            503 -> UpdateUserEmailResult.MaintenanceModeFailure
            // An unreadable 403 body gives GenericFailure without the handler. NeedHighRiskAuth
            // gets its own result, and other reasons reach the default handler.
            403 -> {

                val json = WelnemexJsonBuilder.sharedJson
                val deserialized = Either.catch {
                    json.decodeFromJsonElement(
                        ForbiddenResponseBody.serializer(),
                        json.parseToJsonElement(response.readText())
                    )
                }
                deserialized.logDeserializationErrorIfAny()

                when (deserialized) {
                    is Either.Left -> UpdateUserEmailResult.GenericFailure
                    is Either.Right -> when (deserialized.value.reason) {
                        ForbiddenReason.NeedHighRiskAuth -> UpdateUserEmailResult.NeedsHighRiskAuth
                        else -> {
                            defaultApiErrorHandler.handleHttpResponse(response)
                            UpdateUserEmailResult.GenericFailure
                        }
                    }
                }
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                UpdateUserEmailResult.GenericFailure
            }
        }
    }

    /**
     * Unlike the other updates, this call treats 200 as success. Any other status, 204 included,
     * goes to the default handler and returns UserProfileError.
     */
    override suspend fun updateUserProfilePhoto(
        userId: UserId,
        newPhoto: File
    ): Either<UserProfileError, UserProfileSuccess> {
        val response = client.safePut(path = Endpoints.updateUserProfilePhoto(userId)) {
            // The photo is sent as a single PNG part of a multipart form
            body = MultiPartFormDataContent(
                formData {
                    // The part is labelled PNG whatever format the file holds. The declared size
                    // is the file length at this moment, so the bytes written below must match it.
                    append(
                        key = "image",
                        filename = "image",
                        contentType = ContentType.Image.PNG,
                        size = newPhoto.length()
                    ) {
                        // Reads the whole file into memory in one call and writes it as the part
                        // body.
                        writeFully(newPhoto.readBytes())
                    }
                })
        }
        when (response.status.value) {
            200 -> {
                return Either.Right(UserProfileSuccess)
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                return Either.Left(UserProfileError)
            }
        }
    }

    /**
     * Always sends userType "Individual" with businessName set to null. Only 204 counts as
     * success.
     */
    override suspend fun updateIndividualUserProfile(
        userId: UserId,
        email: String,
        firstName: String,
        middleName: String?,
        lastName: String,
        phoneNumber: String,
        address: Address?
    ): Either<UserProfileError, UserProfileSuccess> {
        // A null address becomes a null address field in the request. A present address with no
        // second street line sends "" for that line.
        val addressDto =
            address?.let {
                UpdateUserProfileRequestAddress(
                    streetAddress = it.streetAddress,
                    streetAddress2 = it.streetAddress2 ?: "",
                    city = it.city,
                    state = it.state,
                    zip = it.zip
                )
            }

        val updateIndividualUserProfileRequest =
            UpdateUserProfileRequest(
                email = email,
                userType = "Individual",
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                businessName = null,
                phoneNumber = phoneNumber,
                address = addressDto
            )

        val response =
            client.safePut(
                path = Endpoints.updateIndividualUserProfile(userId),
                body = updateIndividualUserProfileRequest,
                serializer = UpdateUserProfileRequest.serializer()
            )

        return when (response.status.value) {
            // Any other status, including 200, goes to the default handler and yields
            // UserProfileError.
            204 -> {
                return Either.Right(UserProfileSuccess)
            }
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                return Either.Left(UserProfileError)
            }
        }
    }
}

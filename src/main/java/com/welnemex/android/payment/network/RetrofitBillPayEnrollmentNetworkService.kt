/*
 * Enrolls a user in bill pay by posting their id through PaymentApi, awaiting the response, and
 * turning its HTTP status and body into a PostBillPayEnrollmentResult. A 201 body is decoded into
 * private serializable account records, which are then mapped to domain BillPayEnrolledAccount
 * values. For 403 and 500, the body is decoded as a typed error carrying a user-facing message.
 * Any body that fails to decode becomes the generic Error result, and status codes not listed are
 * first passed to DefaultApiErrorHandler.
 */
package com.welnemex.android.payment.network

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payment.model.BillPayEnrolledAccount
import com.welnemex.android.user.model.UserId
import kotlinx.serialization.Serializable

internal class RetrofitBillPayEnrollmentNetworkService(
    private val paymentApi: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : BillPayEnrollmentNetworkService {
    override suspend fun enrollUser(userId: UserId): PostBillPayEnrollmentResult {
        val response = paymentApi.postBillPayEnrollment(userId.id).await()
        return when (response.code) {
            201 -> {
                // Either.catch turns a decoding exception into Left, so a malformed success body
                // yields Error instead of throwing out of the suspend call.
                Either
                    .catch { response.body(NetworkEnrolledBillPayAccounts.serializer()) }
                    .fold(
                        { PostBillPayEnrollmentResult.Error },
                        { body ->
                            toDomain(body)
                        },
                    )
            }
            500 -> {
                Either
                    .catch { response.body(NetworkBillPayError.serializer()) }
                    .fold(
                        { PostBillPayEnrollmentResult.Error },
                        {
                            // On 500 the decoded error type is ignored, and only the message is
                            // carried into the result.
                            PostBillPayEnrollmentResult.BillPayError(
                                it.userFriendlyMessage,
                            )
                        },
                    )
            }
            403 -> {
                // The error type in the body selects the specific result; unknown types fall back to BillPayError
                Either
                    .catch { response.body(NetworkBillPayError.serializer()) }
                    .fold(
                        { PostBillPayEnrollmentResult.Error },
                        { body ->
                            val errorType = body.type
                            // Matching is exact and case-sensitive; for example, a type of
                            // "noEligibleAccounts" falls through to BillPayError.
                            when (errorType) {
                                "NoEligibleAccounts" -> {
                                    PostBillPayEnrollmentResult.NoEligibleAccounts(body.userFriendlyMessage)
                                }
                                "AttemptedCallWithoutAbility" -> {
                                    PostBillPayEnrollmentResult.AttemptedCallWithoutAbility(body.userFriendlyMessage)
                                }
                                "InadequateUserInfo" -> {
                                    PostBillPayEnrollmentResult.InadequateUserInfo(body.userFriendlyMessage)
                                }
                                else -> {
                                    PostBillPayEnrollmentResult.BillPayError(
                                        body.userFriendlyMessage,
                                    )
                                }
                            }
                        },
                    )
            }
            404 -> {
                // A 404 is mapped straight to UserNotFound without reading the body.
                PostBillPayEnrollmentResult.UserNotFound
            }
            else -> {
                // The handler is reached only for statuses not matched above, and its return value
                // is not used, so the caller gets Error here either way.
                defaultApiErrorHandler.handleResponse(response)
                PostBillPayEnrollmentResult.Error
            }
        }
    }

    /**
     * Maps each network account one-to-one and keeps list order, so an empty billPayAccounts list
     * yields Success with no accounts. The accountType, canCreatePayments and hidden fields are
     * decoded but not carried into the domain model.
     */
    private fun toDomain(enrolledAccounts: NetworkEnrolledBillPayAccounts): PostBillPayEnrollmentResult.Success {
        return PostBillPayEnrollmentResult.Success(
            enrolledAccounts.billPayAccounts.map { account ->
                BillPayEnrolledAccount(
                    accountId = AccountId(account.id),
                    maskedAccountNumber = account.numbers,
                    name = account.name,
                    institutionId = InstitutionId(account.institutionId),
                    accountHolderName = account.accountHolderName,
                )
            },
        )
    }

    @Serializable
    private data class NetworkEnrolledBillPayAccounts(
        val billPayAccounts: List<NetworkEnrolledBillPayAccount>,
    )

    /**
     * Every field is non-null and has no default, so a body missing any of them fails decoding and
     * enrollUser returns Error.
     */
    @Serializable
    private data class NetworkEnrolledBillPayAccount(
        val id: String,
        val numbers: String,
        val name: String,
        val accountType: String,
        val institutionId: String,
        val canCreatePayments: Boolean,
        val accountHolderName: String,
        val hidden: Boolean,
    )

    @Serializable
    private data class NetworkBillPayError(
        val type: String,
        val userFriendlyMessage: String,
    )
}

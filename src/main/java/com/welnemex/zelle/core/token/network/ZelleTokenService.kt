/*
 * Wraps the token endpoints of ZelleTokenApi and turns each HTTP response into a result value that
 * callers can branch on. Each method builds a network request from domain values, awaits the call
 * and switches on the status code. Success bodies and known error bodies are decoded into specific
 * result cases. Any other response goes to FallbackErrorHandler, and its answer decides between
 * HandledError and Error. Exceptions thrown inside the call chain, including ones from decoding a
 * body, are caught and become Error. Beyond the two injected dependencies the methods share no
 * state, and they can be called in any order.
 */
package com.welnemex.zelle.core.token.network

import arrow.core.Either
import arrow.core.merge
import com.welnemex.android.network.body
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.DefaultErrorBody
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.payment.network.toDomain
import com.welnemex.zelle.core.request.network.toDomain
import com.welnemex.zelle.core.token.model.Token

/**
 * Holds no state besides the API client and the fallback handler, so one instance can serve
 * repeated calls for any user.
 */
class ZelleTokenService(
    private val zelleTokenApi: ZelleTokenApi,
    private val fallbackErrorHandler: FallbackErrorHandler
) {
    /**
     * Only status 200 counts as success here, and then both token lists from the body are
     * converted to domain tokens. Every other status is left to the fallback handler.
     */
    suspend fun getTokens(
        userId: UserId
    ): GetTokensResult {
        // Either.catch captures a throw from the request, from await or from decoding the body.
        // mapLeft replaces it with Error and merge unwraps both sides into a single
        // GetTokensResult, so such failures arrive as a value and do not propagate.
        return Either.catch {
            zelleTokenApi.getUserTokens(userId = userId.id).await().run {
                when (code) {
                    200 -> {
                        body<NetworkGetTokensResponse>().run {
                            GetTokensResult.Success(
                                enrolledTokens = enrolledTokens.map { it.toDomain() },
                                unenrolledTokens = unenrolledTokens.map { it.toDomain() }
                            )
                        }
                    }
                    else -> {
                        // Only a true answer from the handler gives HandledError; any other answer
                        // falls through to Error. The other methods repeat this rule.
                        when (fallbackErrorHandler.handle(this)) {
                            true -> GetTokensResult.HandledError
                            else -> GetTokensResult.Error
                        }
                    }
                }
            }
        }.mapLeft { GetTokensResult.Error }.merge()
    }

    /**
     * Success is status 204 alone, and no body is read for it. Failures follow the pattern shared
     * by every method in the class.
     */
    suspend fun createToken(
        userId: UserId,
        token: Token,
        accountId: AccountId
    ): CreateTokenResult {
        return Either.catch {
            zelleTokenApi.createToken(
                userId = userId.id,
                request = NetworkCreateTokenRequest(
                    token = token.toNetwork(),
                    accountId = accountId.id
                )
            ).await().run {
                when (code) {
                    204 -> {
                        CreateTokenResult.Success
                    }
                    400 -> {
                        // A 400 is split by the type string in its error body. For example, a 400
                        // with type "NonEmail" gives InvalidToken holding the token that was sent,
                        // so the caller can point at the rejected value. A 400 with any other type
                        // goes to the fallback handler. If the error body fails to decode, the
                        // throw is caught and the result is Error without the handler being asked.
                        when (body<DefaultErrorBody>().type) {
                            "NonMobilePhoneNumber",
                            "NonEmail" -> {
                                CreateTokenResult.InvalidToken(token)
                            }
                            else -> {
                                when (fallbackErrorHandler.handle(this)) {
                                    true -> CreateTokenResult.HandledError
                                    else -> CreateTokenResult.Error
                                }
                            }
                        }
                    }
                    else -> {
                        when (fallbackErrorHandler.handle(this)) {
                            true -> CreateTokenResult.HandledError
                            else -> CreateTokenResult.Error
                        }
                    }
                }
            }
        }.mapLeft { CreateTokenResult.Error }.merge()
    }

    /**
     * Success is status 204 alone. This endpoint has no specific error cases, so every other
     * status is settled by the fallback handler.
     */
    suspend fun deleteToken(
        userId: UserId,
        token: Token
    ): DeleteTokenResult {
        return Either.catch {
            zelleTokenApi.deleteToken(
                userId = userId.id,
                request = NetworkDeleteTokenRequest(
                    token = token.toNetwork()
                )
            ).await().run {
                when (code) {
                    204 -> {
                        DeleteTokenResult.Success
                    }
                    else -> {
                        when (fallbackErrorHandler.handle(this)) {
                            true -> DeleteTokenResult.HandledError
                            else -> DeleteTokenResult.Error
                        }
                    }
                }
            }
        }.mapLeft { DeleteTokenResult.Error }.merge()
    }

    /**
     * Sends the token together with the account to link it to and treats only 204 as success.
     * Other statuses go through the fallback handler.
     */
    suspend fun updateToken(
        userId: UserId,
        token: Token,
        accountId: AccountId
    ): UpdateTokenResult {
        return Either.catch {
            zelleTokenApi.updateToken(
                userId = userId.id,
                request = NetworkUpdateTokenRequest(
                    token = token.toNetwork(),
                    accountId = accountId.id
                )
            ).await().run {
                when (code) {
                    204 -> {
                        UpdateTokenResult.Success
                    }
                    else -> {
                        when (fallbackErrorHandler.handle(this)) {
                            true -> UpdateTokenResult.HandledError
                            else -> UpdateTokenResult.Error
                        }
                    }
                }
            }
        }.mapLeft { UpdateTokenResult.Error }.merge()
    }

    /**
     * The answer string is sent along with the token. Three statuses are recognised: 200 for
     * success, 202 for a token already enrolled elsewhere, and 403 for specific rejections.
     */
    suspend fun verifyToken(
        userId: UserId,
        token: Token,
        answer: String
    ): VerifyTokenResult {
        return Either.catch {
            zelleTokenApi.verifyToken(
                userId = userId.id,
                request = NetworkVerifyTokenRequest(
                    token = token.toNetwork(),
                    answer = answer
                )
            ).await().run {
                when (code) {
                    200 -> {
                        body<NetworkVerifyTokenResponse>().run {
                            VerifyTokenResult.Success(
                                pendingPayments = pendingPayments.map { it.toDomain() },
                                pendingRequests = pendingRequests.map { it.toDomain() }
                            )
                        }
                    }
                    // A 202 is not treated as an error. Its body carries the name of the
                    // institution where the token is already enrolled, which is passed on in
                    // TokenAlreadyEnrolled.
                    202 -> {
                        body<NetworkVerifyToken202Response>().run {
                            VerifyTokenResult.TokenAlreadyEnrolled(
                                enrolledInstitutionName = enrolledInstitutionName
                            )
                        }
                    }
                    403 -> {
                        // Four 403 error types have their own result cases, including
                        // InvalidVerification for a rejected answer. Any other 403 type is passed
                        // to the fallback handler, just like statuses that are not listed.
                        when (body<DefaultErrorBody>().type) {
                            "Blacklisted" -> {
                                VerifyTokenResult.Blacklisted
                            }
                            "RestrictedToken" -> {
                                VerifyTokenResult.RestrictedToken
                            }
                            "TooManyTokens" -> {
                                VerifyTokenResult.TooManyTokens
                            }
                            "InvalidVerification" -> {
                                VerifyTokenResult.InvalidVerification
                            }
                            else -> {
                                when (fallbackErrorHandler.handle(this)) {
                                    true -> VerifyTokenResult.HandledError
                                    else -> VerifyTokenResult.Error
                                }
                            }
                        }
                    }
                    else -> {
                        when (fallbackErrorHandler.handle(this)) {
                            true -> VerifyTokenResult.HandledError
                            else -> VerifyTokenResult.Error
                        }
                    }
                }
            }
        }.mapLeft { VerifyTokenResult.Error }.merge()
    }

    /**
     * The converted token itself is the request body here, with no wrapper object as the other
     * calls use. Success, status 200, returns pending payments and requests in the same way as
     * verifyToken.
     */
    suspend fun takeOverToken(
        userId: UserId,
        token: Token
    ): TakeOverTokenResult {
        return Either.catch {
            zelleTokenApi.takeOverToken(
                userId = userId.id,
                request = token.toNetwork()
            ).await().run {
                when (code) {
                    200 -> {
                        body<NetworkTakeOverTokenResponse>().run {
                            TakeOverTokenResult.Success(
                                pendingPayments = pendingPayments.map { it.toDomain() },
                                pendingRequests = pendingRequests.map { it.toDomain() }
                            )
                        }
                    }
                    403 -> {
                        // These 403 types differ from the ones in verifyToken.
                        // TokenTakeoverExpired is added and InvalidVerification is not handled. A
                        // 403 with type "InvalidVerification" therefore reaches the fallback
                        // handler here.
                        when (body<DefaultErrorBody>().type) {
                            "Blacklisted" -> {
                                TakeOverTokenResult.Blacklisted
                            }
                            "TokenTakeoverExpired" -> {
                                TakeOverTokenResult.TokenTakeoverExpired
                            }
                            "RestrictedToken" -> {
                                TakeOverTokenResult.RestrictedToken
                            }
                            "TooManyTokens" -> {
                                TakeOverTokenResult.TooManyTokens
                            }
                            else -> {
                                when (fallbackErrorHandler.handle(this)) {
                                    true -> TakeOverTokenResult.HandledError
                                    else -> TakeOverTokenResult.Error
                                }
                            }
                        }
                    }
                    else -> {
                        when (fallbackErrorHandler.handle(this)) {
                            true -> TakeOverTokenResult.HandledError
                            else -> TakeOverTokenResult.Error
                        }
                    }
                }
            }
        }.mapLeft { TakeOverTokenResult.Error }.merge()
    }
}

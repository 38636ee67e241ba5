/*
 * Sends an account rename as a PUT and turns the HTTP reply into an Either. The status code picks
 * the branch: 200 decodes the body with the shared Json instance into the new name. 503 decodes
 * the body to tell a memoMode error from a generic one. Any other code goes to the default API
 * error handler. Only the 200 branch can return a right value.
 */
package com.welnemex.android.account

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.network.AccountNetworkService
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.filter
import io.ktor.client.HttpClient
import io.ktor.client.statement.readText
import unnamed.logDeserializationErrorIfAny
import unnamed.safePut

class KtorAccountNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : AccountNetworkService {

    override suspend fun renameAccount(
        userId: UserId,
        accountId: AccountId,
        name: String
    ): Either<RenameAccountError, RenameAccountSuccess> {
        // The path is relative, so user id 7 and account id 3 give users/7/accounts/3/name,
        // resolved against whatever base the client is set up with.
        val url = "users/${userId.id}/accounts/${accountId.id}/name"
        val response =
            client.safePut(
                path = url,
                body = RenameAccountRequest(name),
                serializer = RenameAccountRequest.serializer()
            )
        return when (response.status.value) {
            200 -> {
                val serializer = RenameAccountSuccessResponse.serializer()
                val json = WelnemexJsonBuilder.sharedJson
                // Reading, parsing and decoding all run inside Either.catch, so a thrown exception
                // becomes a left value instead of escaping the suspend call.
                val result = Either.catch {
                    val element = json.parseToJsonElement(response.readText())
                    json.decodeFromJsonElement(serializer, element)
                }
                result.logDeserializationErrorIfAny()
                result
                    .map { RenameAccountSuccess(it.newAccountName) }
                    .mapLeft { RenameAccountError.Generic }
            }
            503 -> {
                // a 503 body may describe a memo mode error, which is parsed here by hand
                val serializer = RenameAccountServiceUnavailableResponse.serializer()
                val json = WelnemexJsonBuilder.sharedJson
                val result = Either.catch {
                    val element = json.parseToJsonElement(response.readText())
                    json.decodeFromJsonElement(serializer, element)
                }
                result.logDeserializationErrorIfAny()
                result
                    .filter { it.type == "memoMode" }
                    .fold(
                        ifLeft = { RenameAccountError.Generic.left() },
                        ifRight = { RenameAccountError.MemoMode.left() }
                    )
            }
            else -> {
                // The handler gets the raw response, but the caller still receives Generic
                // whatever the handler does.
                defaultApiErrorHandler.handleHttpResponse(response)
                RenameAccountError.Generic.left()
            }
        }
    }
}

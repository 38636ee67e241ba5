/*
 * Fetches username rules from the sign-in API and maps the reply to a result type; only status 200
 * with a parsable body yields Success.
 */
package com.welnemex.android.signin.usecase

import arrow.core.Either

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInResult.GenericError
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInResult.Success
import com.welnemex.android.user.usecase.GetUsernameRulesSuccess

class GetUsernameRulesDuringSignInUseCase(
    private val api: SignInApi,
    private val handler: DefaultApiErrorHandler
) {
    suspend fun run(): GetUsernameRulesDuringSignInResult {
        val response = api.getUsernameRulesDuringLogin().await()

        return if (response.code == 200) {
            // A failure while parsing the body is caught and turned into GenericError rather than
            // thrown to the caller.
            Either.catch {
                response.body(GetUsernameRulesSuccess::class.java)
            }.fold({
                GenericError
            }, {
                Success(it.rules)
            })
        } else {
            // Any other status, such as 204, is first passed to the shared error handler.
            handler.handleResponse(response)
            GenericError
        }
    }
}

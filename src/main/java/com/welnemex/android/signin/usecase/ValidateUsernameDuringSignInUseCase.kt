/*
 * Checks a username with the server during sign-in and maps the HTTP status to a
 * ValidateUsernameDuringSignInResult. A 204 means success and a 501 means validation could not
 * run. A 400 body is parsed for violated rules. Any other status goes to the shared error handler,
 * and the result is then a generic error.
 */
package com.welnemex.android.signin.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.user.network.UsernameBody
import com.welnemex.android.user.usecase.UsernameServiceError

class ValidateUsernameDuringSignInUseCase(private val api: SignInApi, private val handler: DefaultApiErrorHandler) {

    suspend fun run(userName: String): ValidateUsernameDuringSignInResult {
        // Suspends until the response arrives. Only the 400 body parsing below is wrapped, so a
        // failure of the call itself propagates out of run.
        val response = api.validateUsernameDuringLogin(UsernameBody(userName)).await()

        return when (response.code) {
            204 -> {
                ValidateUsernameDuringSignInResult.Success
            }
            501 -> {
                ValidateUsernameDuringSignInResult.ValidationFailed
            }
            400 -> {
                // A body that fails to parse becomes Left and ends as GenericError.
                // nonFatalOrThrow rethrows fatal throwables, including coroutine cancellation,
                // instead of hiding them.
                val parsed: Either<Throwable, UsernameServiceError.UsernameInvalid> = try {
                    response.body(UsernameServiceError.UsernameInvalid::class.java).right()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow().left()
                }
                parsed
                    .map {
                        // Only the type "ViolatesRules" yields UsernameInvalid with its rule list;
                        // a parsed 400 body with any other type gives GenericError.
                        if (it.type == "ViolatesRules") {
                            ValidateUsernameDuringSignInResult.UsernameInvalid(it.violatedRules)
                        } else {
                            ValidateUsernameDuringSignInResult.GenericError
                        }
                    }.fold(
                        { ValidateUsernameDuringSignInResult.GenericError },
                        { it }
                    )
            }
            else -> {
                // The handler's return value is unused, so this branch always reports
                // GenericError.
                handler.handleResponse(response)
                ValidateUsernameDuringSignInResult.GenericError
            }
        }
    }
}

/*
 * Declares suspending username calls: fetching the rules as strings, checking a candidate name,
 * and changing the name.
 */
package com.welnemex.android.user.network

import arrow.core.Either

interface UsernameNetworkService {
    suspend fun getUsernameRules(): Either<Failure, List<String>>
    suspend fun validateUsername(username: String): ValidateUsernameResult
    suspend fun changeUsername(newUsername: String): ChangeUsernameResult
}

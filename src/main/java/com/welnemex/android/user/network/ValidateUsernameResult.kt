/*
 * Lists the outcomes of a username check; only UsernameInvalid carries data, which is the list of
 * rules the name broke.
 */
package com.welnemex.android.user.network

sealed class ValidateUsernameResult {
    object UsernameValid : ValidateUsernameResult()
    data class UsernameInvalid(val violatedRules: kotlin.collections.List<String>) : ValidateUsernameResult()

    object ValidationNotAvailable : ValidateUsernameResult()
    object Error : ValidateUsernameResult()
}

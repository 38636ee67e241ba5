/*
 * Lists the errors that UsernameService returns. UsernameInvalid carries the server's type and the
 * names of the violated rules, and CommonError covers status-mapped and generic failures.
 */
package com.welnemex.android.user.usecase

sealed class UsernameServiceError {
    data class UsernameInvalid(val type: String?, val violatedRules: List<String>) : UsernameServiceError()

    sealed class CommonError: UsernameServiceError() {
        object ChangeUsernameNotAvailable : CommonError()
        object UserNotFound : CommonError()
        object Unauthorized : CommonError()
        object GenericError : CommonError()
    }
}

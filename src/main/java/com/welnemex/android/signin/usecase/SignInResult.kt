/*
 * Lists every outcome a sign-in attempt can report, as one closed set that callers can match
 * exhaustively. Most outcomes are data-free singletons; only the questions, the out-of-band
 * options and the found local user carry values.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

sealed class SignInResult {
    object Success : SignInResult()
    /**
     * Holds the prompts the user must answer before sign-in can go on.
     */
    data class MustAnswerQuestions(val questions: List<String>) : SignInResult()
    data class MustChooseOobChannel(val options: List<LoginOption>) : SignInResult()
    object MustSetup2fa : SignInResult()
    object MustVerifyOob : SignInResult()
    object MustChangePassword : SignInResult()
    object MustChangeUsername : SignInResult()
    object BadCredentials : SignInResult()
    object CashManagementUsersNotAllowed : SignInResult()
    object RecoverableServerError : SignInResult()
    object UnrecoverableServerError : SignInResult()
    object TimedOut : SignInResult()
    object GenericError : SignInResult()

    /**
     * A dormant or a locked account: both stop sign-in the same way.
     */
    sealed class AccountDormantOrLocked : SignInResult()
    /**
     * Declared in SignInResult but extends AccountDormantOrLocked, so a single branch can match
     * both this and AccountLocked.
     */
    object AccountDormant : AccountDormantOrLocked()
    object AccountLocked : AccountDormantOrLocked()
    /**
     * Carries the UUID of the local user that was found.
     */
    data class ExistingUserFound(val localUserId: UUID) : SignInResult()
}

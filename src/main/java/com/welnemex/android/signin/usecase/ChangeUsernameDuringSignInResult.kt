/*
 * Lists every outcome of changing the username during sign-in. The outcomes are a finished
 * sign-in, a further step the server requires, a username rule failure, an account state, a
 * service-unavailable mode, a clash with an already signed-in local user, or a generic error.
 * Callers switch on the subtype, and only four variants carry data.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption

import java.util.UUID

public sealed class ChangeUsernameDuringSignInResult {
    public object Success : ChangeUsernameDuringSignInResult()
    public data class MustAnswerQuestions(val questions: List<String>) : ChangeUsernameDuringSignInResult()
    public data class MustChooseOobChannel(val options: List<LoginOption>) : ChangeUsernameDuringSignInResult()
    public object MustSetup2fa : ChangeUsernameDuringSignInResult()
    public object MustVerifyOob : ChangeUsernameDuringSignInResult()
    public object MustChangePassword : ChangeUsernameDuringSignInResult()
    public object MustChangeUsername : ChangeUsernameDuringSignInResult()
    /**
     * Holds the rule list exactly as the server reported it.
     */
    public data class UsernameInvalid(val violatedRules: List<String>) : ChangeUsernameDuringSignInResult()
    public object GenericError : ChangeUsernameDuringSignInResult()
    public object AccountDormant : ChangeUsernameDuringSignInResult()
    public object AccountLocked : ChangeUsernameDuringSignInResult()
    public object MemoMode : ChangeUsernameDuringSignInResult()
    /**
     * Returned instead of Success when the signed-in user matches an existing local user; the
     * login is then not processed.
     */
    public data class ExistingUserFound(val localUserId: UUID) : ChangeUsernameDuringSignInResult()
}

/*
 * Closed set of outcomes after choosing a login option, either a step the user must still complete
 * or a kind of failure.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption

import java.util.UUID

sealed class SelectLoginOptionResult {
    data class MustAnswerQuestions(val questions: List<String>) : SelectLoginOptionResult()
    data class MustChooseOobChannel(val options: List<LoginOption>) : SelectLoginOptionResult()
    object MustSetup2fa : SelectLoginOptionResult()
    object MustVerifyOob : SelectLoginOptionResult()
    object MustChangePassword : SelectLoginOptionResult()
    object MustChangeUsername : SelectLoginOptionResult()

    /**
     * The failure cases follow; among them only ExistingUserFound carries data, the local UUID of
     * the matching user.
     */
    object GenericError : SelectLoginOptionResult()
    data class ExistingUserFound(val localUserId: UUID) : SelectLoginOptionResult()
    object RecoverableServerError : SelectLoginOptionResult()
    object UnrecoverableServerError : SelectLoginOptionResult()
    object TimedOut : SelectLoginOptionResult()
    object AccountDormantOrLocked : SelectLoginOptionResult()
}

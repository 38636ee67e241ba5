/*
 * Models each outcome of submitting answers to security questions as one subtype of a sealed
 * class, so an exhaustive when over it must handle every case. Outcomes with no payload are
 * singleton objects, and outcomes that need data are data classes that carry it.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

sealed class AnswerQuestionsResult {
    object Success : AnswerQuestionsResult()
    /**
     * Carries the question texts to present next, as plain strings.
     */
    data class MustAnswerQuestions(val questions: List<String>) : AnswerQuestionsResult()
    data class MustChooseOobChannel(val options: List<LoginOption>) : AnswerQuestionsResult()
    object MustSetup2fa : AnswerQuestionsResult()
    object MustVerifyOob : AnswerQuestionsResult()
    object MustChangePassword : AnswerQuestionsResult()
    object MustChangeUsername : AnswerQuestionsResult()
    object WrongAnswers : AnswerQuestionsResult()
    object NoQuestionsSetup : AnswerQuestionsResult()
    object RecoverableServerError : AnswerQuestionsResult()
    object UnrecoverableServerError : AnswerQuestionsResult()
    object TimedOut : AnswerQuestionsResult()
    object GenericError : AnswerQuestionsResult()
    object AccountDormantOrLocked : AnswerQuestionsResult()
    data class ExistingUserFound(val localUserId: UUID) : AnswerQuestionsResult()
}

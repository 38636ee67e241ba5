/*
 * Sealed set of outcomes from a bill-pay sign-in attempt, so an exhaustive when must handle every
 * case; the two follow-up cases carry a task id alongside the questions or options to show.
 */
package com.welnemex.grip.payment

import com.welnemex.android.signin.model.LoginOption

sealed class BillPaySignInResult {
    object Success : BillPaySignInResult()
    object TimedOut : BillPaySignInResult()
    object GenericError : BillPaySignInResult()
    object WhitelistError : BillPaySignInResult()
    data class Failure(val message: String) : BillPaySignInResult()
    /**
     * Unlike Failure, the message here may be null, so callers need a fallback text.
     */
    data class LoginFailure(val message: String?) : BillPaySignInResult()
    data class MustAnswerQuestions(val taskId: String, val questions: List<String>) : BillPaySignInResult()
    data class MustChooseSignInOption(val taskId: String, val options: List<LoginOption>) : BillPaySignInResult()
}

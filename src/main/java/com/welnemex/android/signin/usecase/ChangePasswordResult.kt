/*
 * Models each outcome of a password change as one subtype of a sealed class, so an exhaustive when
 * over it must cover them all. Unlike AnswerQuestionsResult, it reports dormant and locked
 * accounts as separate cases and adds password-validation and memo-mode outcomes.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

sealed class ChangePasswordResult {
    object Success : ChangePasswordResult()
    data class MustAnswerQuestions(val questions: List<String>) : ChangePasswordResult()
    data class MustChooseOobChannel(val options: List<LoginOption>) : ChangePasswordResult()
    object MustSetup2fa : ChangePasswordResult()
    object MustVerifyOob : ChangePasswordResult()
    object MustChangePassword : ChangePasswordResult()
    object MustChangeUsername : ChangePasswordResult()
    /**
     * Reports whether the old password was rejected and lists the violated password rules as plain
     * strings; the two fields are independent, so both can be set at once.
     */
    data class PasswordInvalid(val oldPasswordInvalid: Boolean, val violatedPasswordRules: List<String>) : ChangePasswordResult()
    object RecoverableServerError : ChangePasswordResult()
    object UnrecoverableServerError : ChangePasswordResult()
    object TimedOut : ChangePasswordResult()
    object GenericError : ChangePasswordResult()
    object AccountDormant : ChangePasswordResult()
    object AccountLocked : ChangePasswordResult()
    object MemoMode : ChangePasswordResult()
    data class ExistingUserFound(val localUserId: UUID) : ChangePasswordResult()
}

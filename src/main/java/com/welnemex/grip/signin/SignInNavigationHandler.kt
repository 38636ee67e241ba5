/*
 * Callbacks for the outcomes of a sign-in attempt, from success through locked accounts,
 * challenges, two-factor setup and password change.
 */
package com.welnemex.grip.signin

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

interface SignInNavigationHandler {
    fun handleSuccess()
    fun handleAccountDormant()
    fun handleAccountLocked()
    fun handleExistingUserFound(localUserId: UUID)
    fun handleQuestions(questions: List<String>)
    fun handleOptions(options: List<LoginOption>)
    fun handleCodeVerification()
    fun handleTwoFactorSetup()
    fun handlePasswordChange()
}

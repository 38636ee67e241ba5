/*
 * Each function returns a reducer lambda that copies an old SignInBillPayModelState with one field
 * replaced. The caller applies the lambda to the current state to get the next one.
 */
package com.welnemex.grip.signin.payment

import com.welnemex.android.common.ui.StringProvider

object SignInBillPayStateUpdates {
        fun updatePassword(password: String) = { old: SignInBillPayModelState -> old.copy(password = password) }
        fun updateUsername(username: String) = { old: SignInBillPayModelState -> old.copy(username = username) }
        fun showProgress() = { old: SignInBillPayModelState -> old.copy(showingProgress = true) }
        fun showError(message: StringProvider) = { old: SignInBillPayModelState -> old.copy(error = message) }
        fun clearError() = { old: SignInBillPayModelState -> old.copy(error = null) }
}

/*
 * Holds the bill-pay form values, the progress flag and an optional error, and derives whether
 * submission is allowed.
 */
package com.welnemex.grip.signin.payment

import com.welnemex.android.common.ui.StringProvider

data class SignInBillPayModelState(
    val username: String,
    val password: String,
    val showingProgress: Boolean,
    val error: StringProvider?
) {
    /**
     * Computed once at construction. For example, username "a" with password "" gives false, and
     * so does any non-null error.
     */
    val isValidToSubmit: Boolean = (username.isNotEmpty() && password.isNotEmpty()
            && !showingProgress && error == null)
}

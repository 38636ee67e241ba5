/*
 * Declares the read-only state a token validation screen renders: prompt and optional disclaimer
 * or code-error text, the entered code and its length limit, input and submit state, an optional
 * dialog, loading and resend flags.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton

interface TokenValidationViewState {
    val message: StringProvider
    val disclaimer: StringProvider?
    val codeError: StringProvider?
    val code: String
    val codeMaxLength: Int
    val inputEnabled: Boolean
    val submitButtonState: MainActionButton.State
    val dialogViewState: ConfirmationDialogViewState?
    val showLoadingView: Boolean
    val showResendButton: Boolean
    val resendEnabled: Boolean
    val showResendProgress: Boolean
}

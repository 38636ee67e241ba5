/*
 * Derives every display value of the token validation screen from a few raw fields: whether the
 * code was sent, the token, the typed code, two in-progress flags and an optional dialog. The body
 * values are computed once when an instance is built, so any change has to produce a new instance,
 * for example through copy().
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton

data class TokenValidationModelState(
    val codeSentSuccessfully: Boolean,
    val token: Token?,

    override val code: String,
    override val codeError: StringProvider?,
    val isSendingCode: Boolean,
    val isSubmitting: Boolean,
    val dialog: Dialog?
) : TokenValidationViewState {
    /**
     * The loading view stays up until a code has been sent successfully.
     */
    override val showLoadingView: Boolean = !codeSentSuccessfully

    /**
     * With no token, the message falls back to an empty-string provider.
     */
    override val message: StringProvider = token?.let {
        StringProvider.stringProviderForResource(R.string.zelle_token_validation_text, it.formattedValue)
    } ?: "".asStringProvider()

    override val codeMaxLength: Int = 6

    override val inputEnabled: Boolean = !isSubmitting

    override val showResendButton: Boolean = !isSendingCode
    override val showResendProgress: Boolean = isSendingCode
    override val resendEnabled: Boolean = !isSubmitting

    /**
     * Submitting takes priority over code length: a 6-character code shows LOADING while
     * submitting, and a 5-character code otherwise stays DISABLED.
     */
    override val submitButtonState: MainActionButton.State = when {
        isSubmitting -> MainActionButton.State.LOADING
        code.length == codeMaxLength -> MainActionButton.State.ENABLED
        else -> MainActionButton.State.DISABLED
    }

    /**
     * Only phone tokens get a disclaimer; other types and a null token give null.
     */
    override val disclaimer: StringProvider? = when {
        token?.type == TokenType.PHONE -> {
            StringProvider.stringProviderForResource(R.string.zelle_token_validation_disclaimer)
        }
        else -> null
    }

    override val dialogViewState: ConfirmationDialogViewState? = dialog?.state
}

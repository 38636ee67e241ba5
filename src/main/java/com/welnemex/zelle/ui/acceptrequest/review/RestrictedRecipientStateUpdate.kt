/*
 * Reducer that replaces any current dialog with a restricted-recipient notice that has only a
 * got-it button, and clears isSending. The message wording is chosen from the token type of the
 * request's requestor.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R

internal object RestrictedRecipientStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        acceptRequestDialog = Dialog(
            type = DialogType.ACCEPT_REQUEST_RESTRICTED_RECIPIENT,
            state = ConfirmationDialogViewState(
                false,
                title = StringProvider.stringProviderForResource(R.string.zelle_something_went_wrong),
                message = when (modelState.request?.requestor?.token?.type) {
                    // The safe-call chain yields null when the request, requestor or token is
                    // missing. Null, and any type other than PHONE or EMAIL, falls to the generic
                    // message. For example, a requestor with an EMAIL token gets the email
                    // wording.
                    TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_contact_recipient)
                    TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_contact_recipient)
                    else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_contact_recipient)
                },
                positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_got_it),
            ),
        ),
        isSending = false,
    )
}

/*
 * Reducer that replaces any current dialog with a restricted-token notice offering go-to-settings
 * or cancel, and clears isSending so loading is not shown behind it. Unlike the
 * restricted-recipient update, the message is keyed on the responder's token type rather than the
 * requestor's.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R

internal object RestrictedTokenStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        acceptRequestDialog = Dialog(
            type = DialogType.ACCEPT_REQUEST_RESTRICTED_TOKEN,
            state = ConfirmationDialogViewState(
                false,
                title = StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
                message = when (modelState.request?.responder?.token?.type) {
                    // A missing request, responder or token makes the subject null. Null, like any
                    // type other than PHONE or EMAIL, selects the generic update-profile message,
                    // while a PHONE token picks the phone wording.
                    TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_update_profile)
                    TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_update_profile)
                    else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_update_profile)
                },
                positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_go_to_settings),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel),
            ),
        ),
        isSending = false,
    )
}

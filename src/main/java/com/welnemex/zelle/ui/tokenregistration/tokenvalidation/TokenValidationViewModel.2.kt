package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

/**
 * Named arguments here. The builders below pass theirs by position, so they depend on the
 * constructor's parameter order and would silently swap texts if it changed.
 */
internal fun tooManyTokensErrorDialog() =
    ConfirmationDialogViewState(
        show = true,
        message =
            StringProvider.stringProviderForResource(
                R.string.zelle_you_have_exceeded_token_limit,
            ),
        confirmationButton =
            StringProvider.stringProviderForResource(
                R.string.zelle_ok,
            ),
    )

/**
 * Has a single OK button and no second action.
 */
internal fun invalidPhoneErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_not_a_valid_mobile_number,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_requires_mobile_phone_number,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_ok,
        ),
    )

internal fun invalidEmailErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_not_a_valid_email,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_requires_valid_email,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_ok,
        ),
    )

/**
 * This is the only builder whose main action is Resend, paired with a Cancel button.
 */
internal fun tokenTakeoverExpiredErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_code_has_expired,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_resend_code_to_continue,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_resend,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_cancel,
        ),
    )

/**
 * A null token is passed to the message as an empty string rather than null.
 */
internal fun tokenTakeOverErrorDialog(token: Token?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_there_was_a_problem,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_we_are_unable_to_enroll_you,
            token?.formattedValue.orEmpty(),
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_try_again,
        ),
    )

/**
 * A null tokenType, or any type other than PHONE or EMAIL, gets the generic message. The two
 * restricted-token builders below follow the same rule.
 */
internal fun blacklistedErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_there_was_a_problem,
        ),
        when (tokenType) {
            TokenType.PHONE ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_phone_token_contact_service,
                )

            TokenType.EMAIL ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_email_token_contact_service,
                )

            else ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_token_contact_service,
                )
        },
        StringProvider.stringProviderForResource(
            R.string.zelle_contact_support,
        ),
        StringProvider.stringProviderForResource(
            R.string.zelle_cancel,
        ),
    )

/**
 * Add New is the only action, with no cancel button.
 */
internal fun restrictedTokenSingleErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_there_was_a_problem,
        ),
        when (tokenType) {
            TokenType.PHONE ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_phone_token_add_another,
                )

            TokenType.EMAIL ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_email_token_add_another,
                )

            else ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_token_add_another,
                )
        },
        StringProvider.stringProviderForResource(
            R.string.zelle_add_new,
        ),
    )

/**
 * Unlike the single-token variant, this only acknowledges with Got It and offers no way to add
 * another token.
 */
internal fun restrictedTokenMultipleErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(
            R.string.zelle_there_was_a_problem,
        ),
        when (tokenType) {
            TokenType.PHONE ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_phone_token,
                )

            TokenType.EMAIL ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_email_token,
                )

            else ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_there_is_an_issue_with_token,
                )
        },
        StringProvider.stringProviderForResource(
            R.string.zelle_got_it,
        ),
    )

/**
 * The message takes three format arguments in this order: token value, enrolled institution, then
 * current institution. Only the token falls back to an empty string; the institution names are
 * passed as given, even when null.
 */
internal fun tokenTakeOverDialog(
    token: Token?,
    enrolledInstitutionName: String?,
    currentInstitutionName: String?,
) = ConfirmationDialogViewState(
    true,
    StringProvider.stringProviderForResource(
        R.string.zelle_token_takeover_already_enrolled_with_zelle,
    ),
    StringProvider.stringProviderForResource(
        R.string.zelle_token_takeover_rationale,
        token?.formattedValue.orEmpty(),
        enrolledInstitutionName,
        currentInstitutionName,
    ),
    StringProvider.stringProviderForResource(
        R.string.zelle_token_takeover_yes_continue,
    ),
    StringProvider.stringProviderForResource(
        R.string.zelle_token_takeover_no_thanks,
    ),
)

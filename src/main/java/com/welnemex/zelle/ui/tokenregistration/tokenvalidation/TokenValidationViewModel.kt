/*
 * Drives the verification-code step of token registration: as soon as it is created it loads the
 * selected token and asks for a code to be sent, then lets the user type and submit that code.
 * Every use case runs on the io dispatcher inside viewModelScope, and each result is mapped into a
 * new TokenValidationModelState, an inline code error, a resend toast or a navigation action.
 * Error dialogs live in the model state as a Dialog pairing a DialogType with its view state.
 * onDialogClicked first clears that dialog, then picks the next step from the stored type and the
 * pressed button. The top-level functions at the bottom build the dialog view states.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetInstitutionNameUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedTokenUseCase
import com.welnemex.zelle.core.token.domain.SendVerificationCodeUseCase
import com.welnemex.zelle.core.token.domain.SubmitVerificationCodeUseCase
import com.welnemex.zelle.core.token.domain.TakeOverTokenUseCase
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.CreateTokenResult
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.core.token.network.TakeOverTokenResult
import com.welnemex.zelle.core.token.network.VerifyTokenResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

/**
 * Use cases arrive through the constructor. Only getSelectedTokenUseCase is not kept as a
 * property, because it is used once, in init.
 */
class TokenValidationViewModel(
    private val dispatchers: DispatcherProvider,

    getSelectedTokenUseCase: GetSelectedTokenUseCase,
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    private val submitVerificationCodeUseCase: SubmitVerificationCodeUseCase,
    private val takeOverTokenUseCase: TakeOverTokenUseCase,
    private val getInstitutionNameUseCase: GetInstitutionNameUseCase,
    private val getAvailableTokensUseCase: GetAvailableTokensUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenValidationModelState, TokenValidationViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Starts with no token, since init fills it in asynchronously. The code is empty and no
     * dialog, error or busy flag is set. Any reader of state.token must handle null until that
     * load finishes.
     */
    override val modelState: NonNullMutableLiveData<TokenValidationModelState> = NonNullMutableLiveData(
        TokenValidationModelState(
            token = null,
            code = "",
            dialog = null,
            codeSentSuccessfully = false,
            isSendingCode = false,
            isSubmitting = false,
            codeError = null,
        )
    )

    /**
     * Fired through call() with no value. onSendVerificationResultSuccess raises it only for the
     * second and later successful sends, so the first automatic send shows no toast.
     */
    val showResendSuccessToast = SingleLiveEvent<Int>()

    init {
        // Loading the token and sending the first code run as separate coroutines and are not
        // ordered. A send or submit result can come back before token is set, which is why later
        // code reads token as nullable.
        viewModelScope.launch {
            val token = withContext(dispatchers.io) {
                getSelectedTokenUseCase.run()
            }
            // Only the token field changes here, so fields set meanwhile by the send flow are
            // kept.
            updateModelState { it.copy(token = token) }
        }
        // Send a code as soon as the view model is created.
        sendVerificationCode()
    }

    /*
     * Click handlers.
     */

    fun onCodeChanged(code: String) = updateModelState {
        // Typing clears any inline error left by onSubmitCodeResultInvalidVerification, so a stale
        // message never sits next to an edited code.
        it.copy(code = code, codeError = null)
    }

    fun onResendClicked() {
        sendVerificationCode()
    }

    fun onSubmitClicked() {
        // The busy flag is set before the coroutine starts. Each non-navigating result handler
        // resets it; the Success path leaves it set because the screen navigates away.
        updateModelState {
            it.copy(isSubmitting = true)
        }
        viewModelScope.launch {
            val code = modelState.value.code // Grab it now incase user changes the value on us.
            val result = withContext(dispatchers.io) {
                submitVerificationCodeUseCase.run(code)
            }
            // Each verification outcome maps to exactly one handler. Blacklisted and
            // RestrictedToken share their handlers with takeOverToken's outcomes.
            when (result) {
                is VerifyTokenResult.Success -> onSubmitCodeResultSuccess()
                is VerifyTokenResult.InvalidVerification -> onSubmitCodeResultInvalidVerification()
                is VerifyTokenResult.TokenAlreadyEnrolled -> onSubmitCodeResultTokenAlreadyEnrolled(result)
                is VerifyTokenResult.TooManyTokens -> onSubmitCodeResultTooManyTokens()
                is VerifyTokenResult.Error -> onSubmitCodeResultUnhandledError()
                is VerifyTokenResult.HandledError -> onSubmitCodeResultHandledError()
                is VerifyTokenResult.Blacklisted -> onResultBlacklisted()
                is VerifyTokenResult.RestrictedToken -> onResultRestrictedToken()
            }
        }
    }

    /*
     * Callbacks.
     */

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Does nothing when no dialog is stored. The stored dialog is cleared before acting, so an
        // action that raises a new dialog, such as a resend failing again, is not wiped out
        // afterwards.
        modelState.value.dialog?.let { dialog ->
            dismissDialog()
            when (dialog.type) {
                // With an invalid token, the only forward path is back to token selection. Other
                // buttons just close the dialog.
                DialogType.SEND_VERIFICATION_ERROR_INVALID_TOKEN -> {
                    when (type) {
                        DialogButton.POSITIVE -> popTokenSelection()
                        else -> { }
                    }
                }
                // Positive retries the send and negative leaves the whole registration flow.
                DialogType.SEND_VERIFICATION_ERROR_GENERIC -> {
                    when (type) {
                        DialogButton.POSITIVE -> sendVerificationCode()
                        DialogButton.NEGATIVE -> popTokenRegistration()
                        else -> { }
                    }
                }
                // Positive opens institution support and negative exits registration.
                DialogType.BLACKLISTED_ERROR -> {
                    when (type) {
                        DialogButton.POSITIVE -> openContactSupport()
                        DialogButton.NEGATIVE -> popTokenRegistration()
                        else -> { }
                    }
                }
                // Acts on any button, because restrictedTokenSingleErrorDialog only supplies a
                // single button text.
                DialogType.RESTRICTED_TOKEN_SINGLE_ERROR -> {
                    openAddNewToken()
                }
                // Acts on any button, for the same single-button reason as the case above.
                DialogType.RESTRICTED_TOKEN_MULTIPLE_ERROR -> {
                    popTokenSelection()
                }
                // Positive confirms moving the already-enrolled token to this institution.
                // Negative sends the user back to pick another token.
                DialogType.SUBMIT_CODE_TOKEN_TAKEOVER -> {
                    when (type) {
                        DialogButton.POSITIVE -> takeOverToken()
                        DialogButton.NEGATIVE -> popTokenSelection()
                        else -> { }
                    }
                }
                // A generic submit error only closes the dialog, leaving the entered code in place
                // for another try.
                DialogType.SUBMIT_CODE_ERROR_GENERIC -> {
                    when (type) {
                        DialogButton.POSITIVE -> {
                            // Do nothing.
                        }
                        else -> { }
                    }
                }
                // An expired takeover is recovered by sending a fresh code; the cancel button only
                // closes the dialog.
                DialogType.TOKEN_TAKEOVER_EXPIRED -> {
                    when (type) {
                        DialogButton.POSITIVE -> sendVerificationCode()
                        else -> { }
                    }
                }
                // After a failed takeover, the user goes back to token selection.
                DialogType.TOKEN_TAKEOVER_ERROR -> {
                    when (type) {
                        DialogButton.POSITIVE -> popTokenSelection()
                        else -> { }
                    }
                }
                // Sends the user to token management, where tokens can be removed to get under the
                // limit.
                DialogType.TOO_MANY_TOKENS_ERROR -> {
                    when (type) {
                        DialogButton.POSITIVE -> openTokenManagement()
                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * Cancelling, for example by dismissing outside the dialog, takes no follow-up action.
     */
    override fun onDialogCancelled(tag: String?) {
        dismissDialog()
    }

    /*
     * Actions.
     */

    private fun dismissDialog() = updateModelState {
        it.copy(dialog = null)
    }

    /**
     * Used for the first send from init, for resend clicks, and for retries from the generic-error
     * and expired-takeover dialogs. Each handler below clears isSendingCode.
     */
    private fun sendVerificationCode() {
        updateModelState {
            it.copy(isSendingCode = true)
        }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                sendVerificationCodeUseCase.run()
            }
            // The result type alone decides the handler. Only InvalidToken carries data that is
            // used afterwards.
            when (result) {
                is CreateTokenResult.Success -> onSendVerificationResultSuccess()
                is CreateTokenResult.InvalidToken -> onSendVerificationResultInvalidToken(result)
                is CreateTokenResult.Error -> onSendVerificationResultUnhandledError()
                is CreateTokenResult.HandledError -> onSendVerificationResultHandledError()
            }
        }
    }

    /**
     * The flag is read before it is updated. Example: first success sees false, so no toast, then
     * stores true; a resend success sees true and shows the toast.
     */
    private fun onSendVerificationResultSuccess() {
        if (modelState.value.codeSentSuccessfully) {
            showResendSuccessToast.call()
        }
        updateModelState {
            it.copy(
                isSendingCode = false,
                codeSentSuccessfully = true,
            )
        }
    }

    /**
     * The token type comes from the result, not from model state, so it works even when the token
     * load has not finished.
     */
    private fun onSendVerificationResultInvalidToken(invalidToken: CreateTokenResult.InvalidToken) {
        // Picks the message matching the kind of token that was rejected.
        val dialog = when (invalidToken.token.type) {
            TokenType.EMAIL -> invalidEmailErrorDialog()
            TokenType.PHONE -> invalidPhoneErrorDialog()
            // Unknown token types fall back to the email dialog.
            TokenType.UNKNOWN -> invalidEmailErrorDialog()
        }
        // The dialog type is the same for both messages; only the text differs.
        updateModelState {
            it.copy(
                isSendingCode = false,
                dialog = Dialog(
                    type = DialogType.SEND_VERIFICATION_ERROR_INVALID_TOKEN,
                    state = dialog,
                )
            )
        }
    }

    /**
     * Uses the shared genericError() view state. Its buttons mean retry the send or leave
     * registration, as handled in onDialogClicked.
     */
    private fun onSendVerificationResultUnhandledError() {
        updateModelState {
            it.copy(
                isSendingCode = false,
                dialog = Dialog(
                    type = DialogType.SEND_VERIFICATION_ERROR_GENERIC,
                    state = genericError(),
                )
            )
        }
    }

    /**
     * A handled error needs no dialog here; only the sending flag is cleared.
     */
    private fun onSendVerificationResultHandledError() {
        updateModelState {
            it.copy(isSendingCode = false)
        }
    }

    /**
     * isSubmitting is not reset, because the screen is left for the confirmation destination.
     */
    private fun onSubmitCodeResultSuccess() {
        openConfirmation()
    }

    /**
     * isSubmitting stays true while the requesting institution's name is fetched. The dialog
     * appears only after that second io call returns.
     */
    private fun onSubmitCodeResultTokenAlreadyEnrolled(tokenAlreadyEnrolled: VerifyTokenResult.TokenAlreadyEnrolled) {
        viewModelScope.launch {
            val requestingInstitutionName = withContext(dispatchers.io) {
                getInstitutionNameUseCase.run()
            }
            // The token is read from model state at this point. If it is still null, the message
            // gets an empty string for the token value.
            val dialog = tokenTakeOverDialog(
                token = modelState.value.token,
                enrolledInstitutionName = tokenAlreadyEnrolled.enrolledInstitutionName,
                currentInstitutionName = requestingInstitutionName,
            )
            // The busy flag is cleared and the takeover dialog set in the same update, so the UI
            // never sees an idle state without the dialog.
            updateModelState {
                it.copy(
                    isSubmitting = false,
                    dialog = Dialog(
                        type = DialogType.SUBMIT_CODE_TOKEN_TAKEOVER,
                        state = dialog,
                    )
                )
            }
        }
    }

    /**
     * A wrong code is shown as an inline field error rather than a dialog. onCodeChanged clears it
     * again.
     */
    private fun onSubmitCodeResultInvalidVerification() {
        updateModelState {
            it.copy(
                codeError = StringProvider.stringProviderForResource(R.string.zelle_token_validation_error),
                isSubmitting = false,
            )
        }
    }

    /**
     * The message follows the current token's type. A null token or UNKNOWN type falls to the
     * generic text in blacklistedErrorDialog.
     */
    private fun onResultBlacklisted() = updateModelState {
        it.copy(
            isSubmitting = false,
            dialog = Dialog(
                type = DialogType.BLACKLISTED_ERROR,
                state = blacklistedErrorDialog(modelState.value.token?.type),
            )
        )
    }

    /**
     * Reached from both submit and takeover. It fetches the available tokens to decide whether the
     * user has another token to fall back on.
     */
    private fun onResultRestrictedToken() {
        viewModelScope.launch {
            val restrictedToken = withContext(dispatchers.io) {
                getAvailableTokensUseCase.run()
            }
            updateModelState { oldState ->
                val type = oldState.token?.type
                // The token type is taken from the state being updated. A null type selects the
                // generic wording in both restricted dialogs.
                oldState.copy(
                    isSubmitting = false,
                    dialog = when (((restrictedToken as? GetTokensResult.Success)?.unenrolledTokens?.count { it.token != oldState.token })) {
                        // No other available tokens, ask user to add new one:
                        0 -> Dialog(
                            type = DialogType.RESTRICTED_TOKEN_SINGLE_ERROR,
                            state = restrictedTokenSingleErrorDialog(type),
                        )
                        else -> Dialog(
                            type = DialogType.RESTRICTED_TOKEN_MULTIPLE_ERROR,
                            state = restrictedTokenMultipleErrorDialog(type),
                        )
                    }
                )
            }
        }
    }

    /**
     * Same dialog as onTakeOverTokenResultTooManyTokens, so both lead to token management through
     * TOO_MANY_TOKENS_ERROR.
     */
    private fun onSubmitCodeResultTooManyTokens() {
        updateModelState {
            it.copy(
                isSubmitting = false,
                dialog = Dialog(
                    type = DialogType.TOO_MANY_TOKENS_ERROR,
                    state = tooManyTokensErrorDialog(),
                )
            )
        }
    }

    /**
     * Uses informative() as the view state. Its positive button is mapped to nothing beyond
     * dismissal.
     */
    private fun onSubmitCodeResultUnhandledError() {
        updateModelState {
            it.copy(
                isSubmitting = false,
                dialog = Dialog(
                    type = DialogType.SUBMIT_CODE_ERROR_GENERIC,
                    state = informative(),
                )
            )
        }
    }

    /**
     * Only the submitting flag changes; no dialog or code error is shown.
     */
    private fun onSubmitCodeResultHandledError() {
        updateModelState {
            it.copy(isSubmitting = false)
        }
    }

    /**
     * Runs only after the user accepts the takeover dialog. It reuses isSubmitting as the busy
     * flag, as submit does.
     */
    private fun takeOverToken() {
        updateModelState {
            it.copy(isSubmitting = true)
        }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                takeOverTokenUseCase.run()
            }
            // Success navigates to confirmation like a verified code. The other outcomes each
            // raise a dialog or just clear the busy flag.
            when (result) {
                is TakeOverTokenResult.Success -> onTakeOverTokenResultSuccess()
                is TakeOverTokenResult.TooManyTokens -> onTakeOverTokenResultTooManyTokens()
                is TakeOverTokenResult.TokenTakeoverExpired -> onTakeOverTokenResultTokenTakeoverExpired()
                is TakeOverTokenResult.Error -> onTakeOverTokenResultUnhandledError()
                is TakeOverTokenResult.HandledError -> onTakeOverTokenResultHandledError()
                is TakeOverTokenResult.Blacklisted -> onResultBlacklisted()
                is TakeOverTokenResult.RestrictedToken -> onResultRestrictedToken()
            }
        }
    }

    /**
     * Leaves isSubmitting set for the same reason as onSubmitCodeResultSuccess.
     */
    private fun onTakeOverTokenResultSuccess() {
        openConfirmation()
    }

    /**
     * Duplicates onSubmitCodeResultTooManyTokens, so the limit is handled the same way whichever
     * call hit it.
     */
    private fun onTakeOverTokenResultTooManyTokens() {
        updateModelState {
            it.copy(
                isSubmitting = false,
                dialog = Dialog(
                    type = DialogType.TOO_MANY_TOKENS_ERROR,
                    state = tooManyTokensErrorDialog(),
                )
            )
        }
    }

    /**
     * The dialog's positive button resends a code through sendVerificationCode.
     */
    private fun onTakeOverTokenResultTokenTakeoverExpired() {
        updateModelState {
            it.copy(
                isSubmitting = false,
                dialog = Dialog(
                    type = DialogType.TOKEN_TAKEOVER_EXPIRED,
                    state = tokenTakeoverExpiredErrorDialog(),
                )
            )
        }
    }

    /**
     * The token comes from the state being updated, so the message falls back to an empty value
     * while the token is null.
     */
    private fun onTakeOverTokenResultUnhandledError() {
        updateModelState {
            it.copy(
                isSubmitting = false,
                dialog = Dialog(
                    type = DialogType.TOKEN_TAKEOVER_ERROR,
                    state = tokenTakeOverErrorDialog(it.token),
                )
            )
        }
    }

    /**
     * A handled takeover error clears the busy flag and shows nothing else.
     */
    private fun onTakeOverTokenResultHandledError() {
        updateModelState {
            it.copy(isSubmitting = false)
        }
    }

    /*
     * Navigation.
     */

    private fun openTokenManagement() = navigation.navigate(
        actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.fixTooManyTokens,
        args = ZelleDestinations.MainFlow.ManageTokens.Args(tooManyTokens = true)
    )

    /**
     * Opens the add-new-token destination when no other unenrolled token exists.
     */
    private fun openAddNewToken() = navigation.navigate(
        actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.fixSingleRestrictedToken,
        args = ZelleDestinations.MainFlow.TokenRegistrationFlow.AddNewToken.Args,
    )

    /**
     * Targets the institution support destination from the blacklisted dialog.
     */
    private fun openContactSupport() = navigation.navigate(
        actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.toInstitutionSupport,
        args = InstitutionDestinations.Support.Args,
    )

    /**
     * Uses the flow's pop action with EmptyArgs to leave token registration entirely.
     */
    private fun popTokenRegistration() = navigation.navigate(
        actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.pop,
        args = EmptyArgs,
    )

    /**
     * Returns to token selection, passing the flow's own Args.
     */
    private fun popTokenSelection() = navigation.navigate(
        actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.fixSelectedToken,
        args = ZelleDestinations.MainFlow.TokenRegistrationFlow.Args,
    )

    /**
     * The single exit for a verified code or a successful takeover.
     */
    private fun openConfirmation() = navigation.navigate(
        actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.toTokenConfirmation,
        args = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenConfirmation.Args,
    )
}

/**
 * Built with named arguments and only a positive button text, and it requires a button press. The
 * button leads to token management.
 */
internal fun tooManyTokensErrorDialog() =
    ConfirmationDialogViewState(
        userRequiredToPressButton = true,
        message =
            StringProvider.stringProviderForResource(
                R.string.zelle_you_have_exceeded_token_limit,
            ),
        positiveButtonText =
            StringProvider.stringProviderForResource(
                R.string.zelle_ok,
            ),
    )

/**
 * Shown when a phone token is rejected while sending a code. Its argument list ends with the OK
 * string, used for the single-button case in onDialogClicked.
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

/**
 * Email counterpart of invalidPhoneErrorDialog. It is also used for UNKNOWN token types.
 */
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
 * Carries resend and cancel strings. Under TOKEN_TAKEOVER_EXPIRED, only the positive button
 * triggers a new send.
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
 * The token's formatted value is passed as a format argument to the message. A null token gives an
 * empty string.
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
 * Only PHONE and EMAIL get type-specific wording. Null and UNKNOWN both fall through to else, so
 * the generic text is used.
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
 * Single-button dialog used when no other unenrolled token exists. Any click on it opens
 * add-new-token.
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
 * Single-button dialog used when another unenrolled token exists or the token fetch failed. Any
 * click returns to token selection.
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
 * current institution. Only the token falls back to an empty string.
 */
internal fun tokenTakeOverDialog(
    token: Token?,
    enrolledInstitutionName: String,
    currentInstitutionName: String,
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

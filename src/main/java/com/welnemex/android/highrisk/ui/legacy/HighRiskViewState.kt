/*
 * Models the high-risk authorization screen as a small state machine. Each state's accept takes a
 * HighRiskViewEvent and returns a Transition: the next state, plus at most one HighRiskViewAction
 * for the caller to run. CheckingAuthorization handles the check result and either finishes, moves
 * to NeedToEnterPassword or shows an error dialog. NeedToEnterPassword edits the password, emits
 * SubmitPasswordVerification and handles the request result. Both states write themselves to a
 * Parcel by hand, so each writeToParcel must stay in the same field order as its CREATOR.
 */
package com.welnemex.android.highrisk.ui.legacy

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.highrisk.ui.R
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import kotlinx.parcelize.IgnoredOnParcel
import java.util.UUID

/**
 * States never change themselves: accept builds any new state with copy or a constructor and
 * leaves the receiver as it was.
 */
sealed class HighRiskViewState : Parcelable {

    /**
     * Both states carry username. CheckingAuthorization passes it into NeedToEnterPassword, which
     * sends it with SubmitPasswordVerification.
     */
    abstract val username: String

    abstract fun accept(event: HighRiskViewEvent): Transition

    /**
     * NONE means no dialog is shown. Results set LOCKED or UNKNOWN, and only
     * TerminalErrorDialogDismissed sets it back to NONE. It is parcelled by name, so renaming a
     * constant makes valueOf throw when an older parcel is restored.
     */
    enum class TerminalErrorDialog {
        LOCKED,
        UNKNOWN,
        NONE
    }

    /**
     * Holds the password being typed, an optional inline error, a progress flag and a terminal
     * dialog, all for the request named by requestId.
     */
    data class NeedToEnterPassword(
            val requestId: UUID,
            override val username: String,
            val password: String,
            val inlineError: StringProvider? = null,
            val showingProgress: Boolean,
            val terminalErrorDialog: TerminalErrorDialog
    ) : HighRiskViewState() {
        /**
         * Computed once per instance from the constructor values. Every copy creates a new
         * instance, so it always matches its own fields. It is not written to the Parcel. For
         * example, a password of "  " gives false, and "abc" while showingProgress is true also
         * gives false.
         */
        @IgnoredOnParcel
        @Transient
        val isValidToSubmit = password.isNotBlank() && !showingProgress

        /**
         * Password events change this state, and results are handled only when they match
         * requestId. A CheckAuthorizationResultReceived belongs to the earlier state and is
         * ignored here.
         */
        override fun accept(event: HighRiskViewEvent): Transition {
            return when (event) {
                is HighRiskViewEvent.RequestAuthorizationResultReceived -> {
                    // A result that arrives late for another request id would otherwise overwrite
                    // the current progress or error.
                    if (event.requestId == requestId) {
                        handleRequestAuthorizationResult(event)
                    } else {
                        // this was a result for a different request, take no action
                        Transition(this)
                    }
                }
                is HighRiskViewEvent.CheckAuthorizationResultReceived -> Transition(this)
                is HighRiskViewEvent.PasswordUpdated -> Transition(copy(password = event.password))
                is HighRiskViewEvent.PasswordDoneClicked -> {
                    // Blocks a blank password and blocks a second submission while one is already
                    // in progress.
                    if (isValidToSubmit) {
                        // Clears the old inline error and turns on progress in the same step that
                        // emits the request. Progress stays on until a result for requestId
                        // arrives.
                        Transition(
                                state = copy(inlineError = null, showingProgress = true),
                                action = HighRiskViewAction.SubmitPasswordVerification(requestId, username, password)
                        )
                    } else {
                        Transition(this) // can't submit an in-valid password
                    }
                }

                is HighRiskViewEvent.SubmitPassword -> {
                    // submit the current password without checking isValidToSubmit
                    val newState = copy(inlineError = null, showingProgress = true)
                    // Unlike PasswordDoneClicked, this can emit a request with a blank password,
                    // or a second request while progress is already showing.
                    Transition(
                            newState,
                            action = HighRiskViewAction.SubmitPasswordVerification(requestId, username, password)
                    )
                }
                is HighRiskViewEvent.TerminalErrorDialogDismissed -> {
                    // Only hides the dialog. Every result that sets a dialog has already turned
                    // progress off, so the user can act again.
                    Transition(copy(terminalErrorDialog = TerminalErrorDialog.NONE))
                }
            }
        }

        /**
         * Maps each HighRiskRequestResult to the next state. Every failure turns progress off.
         */
        private fun handleRequestAuthorizationResult(
                event: HighRiskViewEvent.RequestAuthorizationResultReceived
        ): Transition {
            return when (event.result) {
                is HighRiskRequestResult.Success -> {
                    // The state is left unchanged, so progress stays on while the caller finishes
                    // the flow.
                    Transition(
                            state = this,
                            action = HighRiskViewAction.FinishHighRiskAuthorizationSuccessfully
                    )
                }
                is HighRiskRequestResult.Unauthorized -> {
                    // The password is emptied, so isValidToSubmit stays false until the user types
                    // again. The message shows inline instead of in a dialog.
                    Transition(
                            copy(
                                    password = "",
                                    inlineError = StringProvider.stringProviderForResource(R.string.incorrect_password_message),
                                    showingProgress = false
                            )
                    )
                }
                is HighRiskRequestResult.Locked -> {
                    // The typed password is kept here, unlike the Unauthorized case.
                    Transition(
                            copy(
                                    showingProgress = false,
                                    terminalErrorDialog = TerminalErrorDialog.LOCKED
                            )
                    )
                }
                is HighRiskRequestResult.GenericError -> {
                    // Same as Locked except for the dialog kind.
                    Transition(
                            copy(
                                    showingProgress = false,
                                    terminalErrorDialog = TerminalErrorDialog.UNKNOWN
                            )
                    )
                }
            }
        }

        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is requestId, username, password, inlineError, progress flag, then
         * dialog name. createFromParcel reads in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(requestId)
            parcel.writeString(username)
            parcel.writeString(password)
            parcel.writeParcelable(inlineError, flags)
            // Written as 1 or 0, and read back as true for any nonzero value.
            parcel.writeInt(if (showingProgress) 1 else 0)
            parcel.writeString(terminalErrorDialog.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NeedToEnterPassword> =
                    object : Parcelable.Creator<NeedToEnterPassword> {
                        override fun createFromParcel(parcel: Parcel): NeedToEnterPassword {
                            // Each !! throws if a null string was read. The cast requires that the
                            // parcelled inlineError was a StringProvider or null, and
                            // NeedToEnterPassword's class loader is used to find its class.
                            return NeedToEnterPassword(
                                    requestId = parcel.readSerializable() as UUID,
                                    username = parcel.readString()!!,
                                    password = parcel.readString()!!,
                                    inlineError =
                                            parcel.readParcelable<Parcelable>(NeedToEnterPassword::class.java.classLoader) as StringProvider?,
                                    showingProgress = parcel.readInt() != 0,
                                    terminalErrorDialog =
                                            TerminalErrorDialog.valueOf(parcel.readString()!!)
                            )
                        }

                        // Standard Parcelable array factory, and its slots start as null.
                        override fun newArray(size: Int): Array<NeedToEnterPassword?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    /**
     * To perform user verification, we need to do a check authorization request. If the check
     * authorization challenge returns that we need to perform user verification we perform that.
     */
    data class CheckingAuthorization(
            override val username: String,
            val requestId: UUID,
            val terminalErrorDialog: TerminalErrorDialog
    ) : HighRiskViewState() {
        /**
         * Password events and request results are ignored here. Only a check result for this
         * requestId, or dismissing the dialog, can change this state.
         */
        override fun accept(event: HighRiskViewEvent): Transition {
            return when (event) {
                is HighRiskViewEvent.PasswordUpdated -> Transition(this)
                is HighRiskViewEvent.PasswordDoneClicked -> Transition(this)
                is HighRiskViewEvent.SubmitPassword -> Transition(this)
                is HighRiskViewEvent.CheckAuthorizationResultReceived -> {
                    // A check result for any other request id leaves the state untouched.
                    if (event.requestId == requestId) {
                        handleCheckAuthorizationResult(event)
                    } else {
                        Transition(this)
                    }
                }
                is HighRiskViewEvent.RequestAuthorizationResultReceived -> Transition(this)
                is HighRiskViewEvent.TerminalErrorDialogDismissed -> {
                    Transition(copy(terminalErrorDialog = TerminalErrorDialog.NONE))
                }
            }
        }

        /**
         * Maps each HighRiskCheckResult to the next step.
         */
        private fun handleCheckAuthorizationResult(
                event: HighRiskViewEvent.CheckAuthorizationResultReceived
        ): Transition {
            return when (event.result) {
                is HighRiskCheckResult.NoChallenge -> {
                    // We don't need to perform user verification in this case
                    Transition(
                            state = this,
                            action = HighRiskViewAction.FinishHighRiskAuthorizationSuccessfully
                    )
                }
                is HighRiskCheckResult.MustVerifyUsernamePassword -> {
                    // The requestId carries over, so the later request result must use the same id
                    // to be handled.
                    Transition(
                            NeedToEnterPassword(
                                    requestId = requestId,
                                    username = username,
                                    password = "",
                                    inlineError = null,
                                    showingProgress = false,
                                    terminalErrorDialog = TerminalErrorDialog.NONE
                            )
                    )
                }
                is HighRiskCheckResult.GenericError -> {
                    // Stays in this state with an UNKNOWN dialog and emits no action, so nothing
                    // here retries the check.
                    Transition(
                            copy(terminalErrorDialog = TerminalErrorDialog.UNKNOWN)
                    )
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is username, requestId, then dialog name. This differs from
         * NeedToEnterPassword's order and must match the CREATOR below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(username)
            parcel.writeSerializable(requestId)
            parcel.writeString(terminalErrorDialog.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckingAuthorization> =
                    object : Parcelable.Creator<CheckingAuthorization> {
                        // Reads in the same order as writeToParcel. A null string or a wrong
                        // serializable type throws here.
                        override fun createFromParcel(parcel: Parcel): CheckingAuthorization {
                            return CheckingAuthorization(
                                    username = parcel.readString()!!,
                                    requestId = parcel.readSerializable() as UUID,
                                    terminalErrorDialog =
                                            TerminalErrorDialog.valueOf(parcel.readString()!!)
                            )
                        }

                        // Standard Parcelable array factory.
                        override fun newArray(size: Int): Array<CheckingAuthorization?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    /**
     * A null action means the caller only replaces the state.
     */
    data class Transition(
            val state: HighRiskViewState,
            val action: HighRiskViewAction? = null
    )
}

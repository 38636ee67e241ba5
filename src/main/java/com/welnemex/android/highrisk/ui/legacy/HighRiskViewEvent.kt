package com.welnemex.android.highrisk.ui.legacy

import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import java.util.UUID

/**
 * Events sent from the view. The class is sealed, so a when over these events can list every case
 * without an else branch.
 */
sealed class HighRiskViewEvent {
    /** Password field modifications */
    data class PasswordUpdated(val password: String) : HighRiskViewEvent()
    /**
     * Carries no password itself; among these events, only PasswordUpdated holds the password
     * text.
     */
    object SubmitPassword : HighRiskViewEvent()
    /** Enter/Return button on software keyboard was pressed */
    object PasswordDoneClicked : HighRiskViewEvent()

    /** The terminal error dialog was dismissed */
    object TerminalErrorDialogDismissed : HighRiskViewEvent()

    /** Check authorization result was received for the given request */
    data class CheckAuthorizationResultReceived(
        val requestId: UUID,
        val result: HighRiskCheckResult
    ) : HighRiskViewEvent()

    /** Request authorization result was received for the given request */
    data class RequestAuthorizationResultReceived(
        val requestId: UUID,
        val result: HighRiskRequestResult
    ) : HighRiskViewEvent()
}

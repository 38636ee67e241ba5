/*
 * State of the password entry page: the typed input, a progress flag and an optional inline error.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider

data class ScheduledTransferPasswordEntryViewState(
    val username: String,
    val password: String,
    val showingProgress: Boolean,
    val inlineError: StringProvider?
) {
    /**
     * Fixed when the object is built; for example, a password of only spaces, or showingProgress
     * set to true, gives false.
     */
    val isValidToSubmit: Boolean = !password.isBlank() && !showingProgress
}

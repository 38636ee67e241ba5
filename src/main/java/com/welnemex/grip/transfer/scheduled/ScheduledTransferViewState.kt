/*
 * Describes the scheduled transfer screen state as the current page plus an optional confirmation
 * dialog, frequency selection and progress message.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ScheduledTransferViewState {
    val page: ScheduledTransferPage
    val dialogViewState: ConfirmationDialogViewState?
    val frequencySelectionViewState: FrequencySelectionViewState?
    val progressMessage: StringProvider?
}

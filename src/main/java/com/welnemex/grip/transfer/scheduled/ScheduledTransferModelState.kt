/*
 * Immutable state of the scheduled-transfer screen. The four overridden properties satisfy
 * ScheduledTransferViewState. The other fields are absent from that interface and are held only by
 * this model, so a new value is made with copy and every field not named keeps its value.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.AvailableTransferFrequency

data class ScheduledTransferModelState(
    override val progressMessage: StringProvider?,
    override val dialogViewState: ConfirmationDialogViewState?,
    override val frequencySelectionViewState: FrequencySelectionModelState?,
    override val page: ScheduledTransferPage,
    val availableTransferFrequencies: List<AvailableTransferFrequency>,
    val username: String,
    val resubmissionOperation: TransferSubmissionOperation?,
    val positiveButtonStrategy: ScheduledTransferDialogPositiveStrategy?,
    val negativeButtonStrategy: ScheduledTransferDialogNegativeStrategy?,
    val neutralButtonStrategy: ScheduledTransferDialogNeutralStrategy?,
    val conversationsEnabled: Boolean
) : ScheduledTransferViewState

/*
 * Data implementation of ScheduledTransferSuccessViewState: title and button text are required,
 * while both messages may be null.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider

data class ScheduledTransferSuccessModelState(
    override val title: StringProvider,
    override val primaryButtonText: StringProvider,
    override val primaryMessage: StringProvider?,
    override val secondaryMessage: StringProvider?
) : ScheduledTransferSuccessViewState

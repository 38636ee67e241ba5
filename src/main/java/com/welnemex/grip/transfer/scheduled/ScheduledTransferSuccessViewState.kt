/*
 * Text shown on the success page, as StringProviders; only the two messages are optional.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider

interface ScheduledTransferSuccessViewState {
    val title: StringProvider
    val primaryButtonText: StringProvider
    val primaryMessage: StringProvider?
    val secondaryMessage: StringProvider?
}

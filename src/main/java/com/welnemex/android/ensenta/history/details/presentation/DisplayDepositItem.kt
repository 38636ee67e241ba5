/*
 * Immutable display model for one deposit item: its id, position number, texts, and a status
 * paired with a separate showStatus flag.
 */
package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositItemId

/**
 * Only currentAmountText is a ready String; adjustedAmountText may be null.
 */
data class DisplayDepositItem(
    val depositItemId: DepositItemId,
    val titleText: StringProvider,
    val currentAmountText: String,
    val adjustedAmountText: StringProvider?,
    val itemNumber: Int,
    val status: DisplayDepositStatus,
    val showStatus: Boolean,
)

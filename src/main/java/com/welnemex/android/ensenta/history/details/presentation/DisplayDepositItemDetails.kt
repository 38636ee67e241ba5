/*
 * Immutable view state for one deposit item's details: amount texts, status, check number and
 * check images, with the adjustment, return reason and check number each paired with its own show
 * flag.
 */
package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * Being a data class, equals and copy cover every field, including checkImages.
 */
data class DisplayDepositItemDetails(
    val numberOfChecksText: StringProvider,
    val currentAmountText: String,
    val submittedAmountText: StringProvider,
    val adjustmentAmountText: StringProvider,
    val showAdjustmentGroup: Boolean,
    val status: DisplayDepositStatus,
    val returnReason: String?,
    val showReturnReason: Boolean,
    val checkNumber: String,
    val showCheckNumber: Boolean,
    val checkImages: DepositItemImages,
)

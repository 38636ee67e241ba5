package com.welnemex.android.ensenta.deposit.common.presentation

import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * UI model for check.
 */
data class Check(
    val id: Int,
    val checkAmount: String,
    val checkImages: DepositItemImages
)

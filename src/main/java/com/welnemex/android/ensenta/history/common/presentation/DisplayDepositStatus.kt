package com.welnemex.android.ensenta.history.common.presentation

import com.welnemex.android.common.ui.StringProvider

/**
 * How a status is shown: text plus Int color, icon and typeface style.
 */
data class DisplayDepositStatus(
    val text: StringProvider,
    val color: Int,
    val icon: Int,
    val typefaceStyle: Int
)

package com.welnemex.grip.transfer.scheduled

import androidx.annotation.ColorInt
import com.welnemex.android.common.ui.StringProvider

/**
 * Data for a monthly limit warning.
 *
 * @property limitWarning   warning text
 * @property buttonText   text of the warning's button
 * @property buttonTextColor   color of the button text
 */
data class MonthlyLimitWarningData(
    val limitWarning: StringProvider,
    val buttonText: StringProvider,
    @ColorInt val buttonTextColor: Int,
)

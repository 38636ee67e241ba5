/*
 * Declares the values that the source-account row reads for its name, label, secondary text and
 * limit warnings. The Int members hold Android resource ids or View visibility constants. Absent
 * values are modelled as Option None or null.
 */
package com.welnemex.grip.transfer.scheduled.display

import arrow.core.Option

import com.welnemex.android.common.ui.StringProvider

import java.math.BigDecimal

interface FromDisplayProperties {
    val accountName: StringProvider
    val accountLabel: Option<StringProvider>
    val secondaryText: StringProvider?
    val secondaryTextSize: Int
    val secondaryTextColor: Int
    val secondaryTextVisibility: Int
    val nameColorResId: Int
    val limitWarning: Option<StringProvider>
    val hasReachedLimit: Boolean
    val remainingMonetaryLimit: BigDecimal?
    val monthlyLimitWarningText: Option<StringProvider>
    val monthlyLimitWarningMessage: StringProvider?
}

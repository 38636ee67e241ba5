/*
 * Lists the values a destination-account row reads. Each Int member holds an Android resource id
 * or a View visibility constant, and nullable text or an empty limitWarning means nothing is
 * shown.
 */
package com.welnemex.grip.transfer.scheduled.display

import arrow.core.Option

import com.welnemex.android.common.ui.StringProvider

import java.math.BigDecimal

interface ToDisplayProperties {
    val accountName: StringProvider
    val accountLabel: StringProvider?
    val hasReachedLimit: Boolean

    val limitWarning: Option<StringProvider>
    val nameColorResId: Int
    val nameSizeResId: Int
    val remainingMonetaryLimit: BigDecimal?
    val secondaryText: StringProvider?
    val secondaryTextColor: Int
    val secondaryTextSize: Int
    val secondaryTextVisibility: Int
}

/*
 * Formats an item's date in UTC, without the year, for a row's date text.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import com.welnemex.android.utils.DateFormatUtil

internal fun dateTimeString(item: PendingActivityItem): String =
    DateFormatUtil.getSingleDateFormatWithoutYearUTC(item.date)

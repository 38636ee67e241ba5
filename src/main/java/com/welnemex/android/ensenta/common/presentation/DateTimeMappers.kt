/*
 * Formats an instant as a US-English abbreviated month and day, such as "Mar 5", using the
 * calendar date in the given zone.
 */
package com.welnemex.android.ensenta.common.presentation

import com.welnemex.android.utils.datetime.toLocalDate
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

fun Instant.formatDepositDateText(zoneId: ZoneId): String {
    return this
        .toLocalDate(zoneId)
        .format(DateTimeFormatter.ofPattern("MMM d", Locale.US))
}

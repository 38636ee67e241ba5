package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Header value built from the provider's current time in its current time zone.
 * Format is like "EST -05:00 America/New_York".
 */
public fun EnsentaTimeProvider.ensentaHeaderValue(): String =
  currentTime()
    .atZone(currentTimeZone())
    .ensentaHeaderValue()

private fun ZonedDateTime.ensentaHeaderValue(): String {
  val formatter: DateTimeFormatter = ensentaDateTimeFormatter()
  return format(formatter)
}

private fun ensentaDateTimeFormatter(
  locale: Locale = Locale.US
): DateTimeFormatter {
  // "zzz" is the short zone name, "xxx" the colon offset (+00:00, never "Z"), and "VV" the zone
  // ID. Locale.US keeps names English on any device.
  return DateTimeFormatter.ofPattern("zzz xxx VV", locale)
}

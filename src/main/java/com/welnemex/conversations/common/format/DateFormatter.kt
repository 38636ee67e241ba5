/*
 * Formats a Date as weekday, month and day, or as 12-hour time with an AM/PM marker, in the
 * device's default locale.
 */
package com.welnemex.conversations.common.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(date: Date): String =
    SimpleDateFormat("EEEE, MMM d", Locale.getDefault()).format(date)

fun formatTime(date: Date): String =
    SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)

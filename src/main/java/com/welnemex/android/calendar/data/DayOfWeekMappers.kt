package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

// LocalDate represents Sunday as 7 and Monday as 1
// Sunday is mapped to 0 and Monday to 1 so that we can track each day of the week as an ordinal
fun LocalDate.toDayOfWeekOrdinal(): Int = dayOfWeek % 7

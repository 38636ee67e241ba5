/*
 * String parsers for ISO instants and dates, plus an Instant-to-date conversion that defaults to
 * UTC.
 */
package com.welnemex.android.utils.datetime

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

fun String.toInstant(): Instant = Instant.parse(this)

fun String.toLocalDate() = LocalDate.parse(this)

fun Instant.toLocalDate(zone: ZoneId = ZoneOffset.UTC): LocalDate = LocalDateTime.ofInstant(this, zone).toLocalDate()

/*
 * Describes everything the calendar picker panel needs to draw: header and title text, the month
 * range, which dates to mark and which can be tapped, and for both the processing and arrival
 * legends a resolved color int, typeface, label and circle drawable resource id.
 */
package com.welnemex.grip.payment.process.startdate

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import org.joda.time.LocalDate

interface PaymentStartDatePickerViewState {
    val headerText: StringProvider?
    val calendarTitle: StringProvider?
    val calendarRange: Pair<LocalDate, LocalDate>?
    val displayCalendarDates: PaymentStartDatePickerSelectedDates?
    @get:ColorInt
    val processingTextColor: Int
    val processingTextTypeFace: Typeface
    val processingText: StringProvider?
    @get:DrawableRes
    val processingCircleDrawable: Int
    val showMultipleDateSelection: Boolean
    val selectableCalendarDates: List<LocalDate>
    @get:ColorInt
    val arrivalTextColor: Int
    val arrivalTextTypeFace: Typeface
    val arrivalText: StringProvider?
    @get:DrawableRes
    val arrivalCircleDrawable: Int
}

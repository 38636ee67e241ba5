/*
 * Builds Epoxy models for a seven-column month calendar over a chosen range of months. setMonths
 * stores the range and requests a rebuild, and buildModels emits, for each month in order, a
 * full-width title, seven weekday headers, padding cells back to Sunday, one cell per day and
 * padding cells forward to Saturday. Subclasses supply every concrete model through the four
 * abstract builders, while this class assigns ids and span sizes. bindToRecyclerView attaches a
 * CalendarLayoutManager and this controller's adapter to the RecyclerView.
 */
package com.welnemex.android.calendar.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.calendar.data.MonthWithYearRange
import com.welnemex.android.calendar.data.lastDayOfSameMonth
import com.welnemex.android.calendar.data.rangeTo
import org.joda.time.LocalDate

abstract class CalendarController : EpoxyController() {

    /**
     * Null until setMonths is called, so a build before that adds no models.
     */
    private var boundingMonths: MonthWithYearRange? = null

    init {
        // Seven spans, one per weekday, matching the column count of CalendarLayoutManager.
        setSpanCount(7)
    }

    fun bindToRecyclerView(context: Context, recyclerView: RecyclerView) = with(CalendarLayoutManager(context)) {
        // Epoxy's lookup is needed so a spanSizeOverride such as the month title's takes up a full
        // row.
        spanSizeLookup = this@CalendarController.spanSizeLookup
        recyclerView.layoutManager = this
        recyclerView.adapter = this@CalendarController.adapter
    }

    fun setMonths(firstMonth: MonthWithYear, lastMonth: MonthWithYear) {
        boundingMonths = firstMonth..lastMonth
        requestModelBuild()
    }

    override fun buildModels() {
        add(boundingMonths?.flatMap { monthWithYear -> createModelsForMonth(monthWithYear) } ?: emptyList())
    }

    abstract fun buildEmptyCellModel(date: LocalDate): EpoxyModel<*>

    abstract fun buildCellModel(date: LocalDate): EpoxyModel<*>

    abstract fun buildMonthModel(monthWithYear: MonthWithYear): EpoxyModel<*>

    abstract fun buildDayOfWeekModel(dayOfWeek: DayOfWeek): EpoxyModel<*>

    /**
     * Each month holds a whole number of weeks, so the next month's title always starts a new row.
     */
    private fun createModelsForMonth(monthWithYear: MonthWithYear): List<EpoxyModel<*>> {
        val firstDayOfMonth = monthWithYear.firstDayOfTheMonth()
        val lastDayOfMonth = firstDayOfMonth.lastDayOfSameMonth()

        return listOf(
                listOf(createMonthTitleModel(monthWithYear)),

                DayOfWeek.values().map { dayOfWeek ->
                    constructDayOfWeekModel(dayOfWeek, monthWithYear)
                },
                padStartOfMonth(firstDayOfMonth),
                (firstDayOfMonth..lastDayOfMonth).map { date ->
                    constructMonthCellModel(date)
                },
                padEndOfMonth(lastDayOfMonth)
        )
                .flatten()
    }

    private fun createMonthTitleModel(monthWithYear: MonthWithYear): EpoxyModel<*> {
        return buildMonthModel(monthWithYear)
                .spanSizeOverride { _, _, _ -> 7 }
                .id("${monthWithYear.month}", monthWithYear.year.toLong())
    }

    /**
     * The month and year go into the id because the same seven headers repeat for every month.
     */
    private fun constructDayOfWeekModel(dayOfWeek: DayOfWeek, monthWithYear: MonthWithYear): EpoxyModel<*> {
        return buildDayOfWeekModel(dayOfWeek)
                .id("$dayOfWeek ${monthWithYear.month}", monthWithYear.year.toLong())
    }

    /**
     * Ids use the date's epoch millis, and the padding prefix keeps them apart from cells, since
     * padding dates repeat real days of the neighbouring months.
     */
    private fun constructPaddingModel(date: LocalDate): EpoxyModel<*> {
        return buildEmptyCellModel(date)
                .id("padding", date.toDate().time)
    }

    private fun constructMonthCellModel(date: LocalDate): EpoxyModel<*> {
        return buildCellModel(date)
                .id("cell", date.toDate().time)
    }

    private fun padStartOfMonth(date: LocalDate): List<EpoxyModel<*>> {
        // A month starting on Wednesday (3) gets offsets 3, 2, 1, padding Sunday to Tuesday of the
        // week before; starting on Sunday gives 0 and no padding.
        val startOfMonthWeekday = date.dayOfWeek % 7
        return (startOfMonthWeekday downTo 1).map { offset ->
            constructPaddingModel(date.minusDays(offset))
        }
    }

    private fun padEndOfMonth(date: LocalDate): List<EpoxyModel<*>> {
        val endOfMonthWeekday = date.dayOfWeek % 7
        // Ending on Thursday (4) gives offsets 1 until 3, padding Friday and Saturday; ending on
        // Saturday (6) gives none, and ending on Sunday (0) gives six.
        return (1 until DayOfWeek.values().size - endOfMonthWeekday).map { offset ->
            constructPaddingModel(date.plusDays(offset))
        }
    }
}

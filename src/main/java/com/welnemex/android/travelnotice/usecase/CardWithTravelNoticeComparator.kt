/*
 * Orders cards with travel notices so that failed creations come before normal ones. Within the
 * same status, the notice whose start date lies closest to the current moment, past or future,
 * comes first. compare maps each status to a numeric priority and uses date distance only when the
 * priorities tie.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus.FAILED_CREATION
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus.NORMAL
import java.util.Date
import kotlin.math.abs

/**
 * Comparator which specifies that [CardWithTravelNotice]s are ordered first by their
 * status, then by how near their startDate is to the current time (with nearer dates being prioritized).
 */
internal class CardWithTravelNoticeComparator : Comparator<CardWithTravelNotice> {
    override fun compare(cardWithNoticeOne: CardWithTravelNotice, cardWithNoticeTwo: CardWithTravelNotice): Int {
        val priorityOne = priorityByStatus(cardWithNoticeOne.status)
        val priorityTwo = priorityByStatus(cardWithNoticeTwo.status)

        return if (priorityOne == priorityTwo) {
            compareStartDates(cardWithNoticeOne.travelNotice.startDate, cardWithNoticeTwo.travelNotice.startDate)
        } else {
            // Higher priority sorts first: FAILED_CREATION (2) against NORMAL (1) gives 1 - 2 =
            // -1, so the failed card comes before the normal one.
            priorityTwo - priorityOne
        }
    }

    private fun compareStartDates(firstStartDate: Date, secondStartDate: Date): Int {
        // Distance is absolute, so a start date 100 ms in the past beats one 150 ms in the future;
        // the clock is read separately for each date.
        val firstDistance = abs(System.currentTimeMillis() - firstStartDate.time)
        val secondDistance = abs(System.currentTimeMillis() - secondStartDate.time)

        return when {
            firstDistance < secondDistance -> -1
            firstDistance > secondDistance -> 1
            else -> 0
        }
    }

    private fun priorityByStatus(status: CardWithTravelNoticeStatus): Int {
        return when (status) {
            FAILED_CREATION -> PRIORITY_ERROR
            NORMAL -> PRIORITY_NORMAL
        }
    }

    companion object {
        private const val PRIORITY_NORMAL = 1
        private const val PRIORITY_ERROR = 2
    }
}

/*
 * Supplies wall-clock milliseconds from Joda DateTime, today's date without a time part from
 * DateUtil, and monotonic time since boot from SystemClock.
 */
package com.welnemex.grip.util

import android.os.SystemClock
import com.welnemex.android.utils.DateUtil
import org.joda.time.DateTime

object DateTimeCurrentTimeProvider : DateUtil.CurrentTimeProvider {
    override fun currentTime(): Long = DateTime.now().millis
    override fun currentDate(): Long = DateUtil.getTimelessDateFromToday().time
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}

/*
 * Builds the cut-off-time disclaimer text for scheduled transfers from an optional UTC timestamp,
 * showing it as a device-local clock time inside the transfer_disclaimer string. The confirmation
 * variant uses a fixed string for external transfers and passes an empty extra message otherwise.
 */
package com.welnemex.grip.transfer.scheduled.util

import android.content.Context
import arrow.core.Option
import arrow.core.getOrElse
import com.welnemex.grip.R
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object TransferUtil {
    /**
     * Twelve-hour time with an AM/PM marker, so 17:05 local time prints as 5:05 PM.
     */
    private val TIME_FORMAT = DateTimeFormat.forPattern("h:mm a")

    @JvmStatic
    fun configurationDisclaimer(
        context: Context,
        cutOffTime: Option<Long>,
        additionalMessage: Option<String>
    ): String =
        cutOffTime.map {
            // A present extra message follows two newlines, and an absent one becomes an empty
            // argument.
            context.getString(
                R.string.transfer_disclaimer,
                TIME_FORMAT.print(cutOffTimeToLocalTime(it)),
                additionalMessage.map { msg -> "\n\n$msg" }.getOrElse { "" }
            )
        }.getOrElse {
            // Without a cut-off time, only the extra message remains, or an empty string if that
            // is absent too.
            additionalMessage.map { it }.getOrElse { "" }
        }

    @JvmStatic
    fun confirmationDisclaimer(
        context: Context,
        cutOffTime: Option<Long>,
        isExternal: Boolean
    ) =
        if (isExternal) {
            context.getString(R.string.external_transfer_confirmation_disclaimer_text)
        } else {
            cutOffTime.map {
                context.getString(
                    R.string.transfer_disclaimer,
                    TIME_FORMAT.print(cutOffTimeToLocalTime(it)),
                    ""
                )
            }.getOrElse { "" }
        }

    // Moves the UTC cut-off time into the current year, then into the device time zone
    private fun cutOffTimeToLocalTime(cutOffTime: Long) =
        DateTime(cutOffTime, DateTimeZone.UTC)
            .withYear(DateTime.now(DateTimeZone.UTC).year)
            .withZone(DateTimeZone.getDefault())
            .toLocalTime()
}

/*
 * Maps a NetworkLocation to the domain Location, wrapping each nullable address field in an Option
 * and building the point from the two string coordinates.
 */
package com.welnemex.android.merchant.network.mappers

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.nonFatalOrThrow
import arrow.core.toOption
import com.welnemex.android.merchant.model.Location
import com.welnemex.android.merchant.model.PointVo
import com.welnemex.android.merchant.network.NetworkLocation

internal fun NetworkLocation.toDomain(): Location {
    // Coordinates are stored as micro-degrees; missing or malformed values yield None
    val point: Option<PointVo> = try {
        // Example: lat "40.5" gives 40500000, and toInt drops any fraction left after scaling.
        Some(PointVo((lat!!.toDouble() * 1E6).toInt(), (`long`!!.toDouble() * 1E6).toInt()))
    } catch (e: Throwable) {
        // Fatal errors are rethrown, while a null coordinate or an unparsable number ends here as
        // None.
        e.nonFatalOrThrow()
        None
    }
    return Location(
        streetAddress.toOption(),
        crossStreet.toOption(),
        city.toOption(),
        state.toOption(),
        zip.toOption(),
        point
    )
}

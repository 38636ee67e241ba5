/*
 * Maps a set of card sizes to the string providers used to display them.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardCardSize

/**
 * Sizes not in the receiver are dropped, so an empty set yields an empty map.
 */
internal fun Set<DashboardCardSize>.associateWithDisplayStrings(): Map<DashboardCardSize, StringProvider> {
    return mapOf(
            DashboardCardSize.SMALL to StringProvider.stringProviderForResource(R.string.small),
            DashboardCardSize.LARGE to StringProvider.stringProviderForResource(R.string.large),
        )
            .filterKeys { it in this }
}

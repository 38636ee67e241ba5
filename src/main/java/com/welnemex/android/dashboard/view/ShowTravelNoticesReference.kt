/*
 * Presents showTravelNotices of one DashboardFragment as a () -> Any? value, and calling it runs
 * that method with no arguments.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowTravelNoticesReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "showTravelNotices",
    "showTravelNotices()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).showTravelNotices()
}

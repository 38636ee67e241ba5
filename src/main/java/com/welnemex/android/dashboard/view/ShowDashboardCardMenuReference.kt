/*
 * Binds showDashboardCardMenu so that a DashboardCardViewState can be handed to the fragment
 * through a plain function value.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDashboardCardMenuReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showDashboardCardMenu",
    "showDashboardCardMenu(Lcom/welnemex/android/dashboard/presentation/DashboardCardViewState;)V",
    0,
), (DashboardCardViewState) -> Any? {
    /**
     * The result is returned as Any?, although the V descriptor marks the method as returning
     * Unit.
     */
    override fun invoke(p1: DashboardCardViewState): Any? =
        (receiver as DashboardFragment).showDashboardCardMenu(p1)
}

/*
 * Gives the fragment's showAlertDetails the shape of a function that takes an AlertId, so the id
 * reaches the fragment as is.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.alert.model.AlertId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAlertDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showAlertDetails",
    "showAlertDetails(Lcom/welnemex/android/alert/model/AlertId;)V",
    0,
), (AlertId) -> Any? {
    /**
     * This would fail with ClassCastException only if the bound receiver were not a
     * DashboardFragment, and the constructor rules that out.
     */
    override fun invoke(p1: AlertId): Any? =
        (receiver as DashboardFragment).showAlertDetails(p1)
}

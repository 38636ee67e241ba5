/*
 * Wraps showTransferDetails as a function of the TransferId from the legacy transfer model and
 * calls it on the bound fragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.transfer.legacy.model.TransferId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowTransferDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showTransferDetails",
    "showTransferDetails(Lcom/welnemex/android/transfer/legacy/model/TransferId;)V",
    0,
), (TransferId) -> Any? {
    /**
     * Arity 1 in the constructor matches this single TransferId parameter.
     */
    override fun invoke(p1: TransferId): Any? =
        (receiver as DashboardFragment).showTransferDetails(p1)
}

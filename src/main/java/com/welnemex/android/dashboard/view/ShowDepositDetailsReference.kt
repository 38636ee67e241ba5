/*
 * Exposes showDepositDetails as a function of DepositId, forwarding the id to the
 * DashboardFragment given at construction.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.deposit.model.DepositId
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 pairs with the single DepositId in the descriptor.
 */
internal class ShowDepositDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showDepositDetails",
    "showDepositDetails(Lcom/welnemex/android/deposit/model/DepositId;)V",
    0,
), (DepositId) -> Any? {
    override fun invoke(p1: DepositId): Any? =
        (receiver as DashboardFragment).showDepositDetails(p1)
}

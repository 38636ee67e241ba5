/*
 * Forwards an AccountId to the bound fragment's showAccountDetails, exposing that method as a
 * plain one-argument function.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.account.model.AccountId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAccountDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showAccountDetails",
    "showAccountDetails(Lcom/welnemex/android/account/model/AccountId;)V",
    0,
), (AccountId) -> Any? {
    /**
     * The result is whatever showAccountDetails returns, and the V in the descriptor marks that as
     * Unit.
     */
    override fun invoke(p1: AccountId): Any? =
        (receiver as DashboardFragment).showAccountDetails(p1)
}

/*
 * Lets a quick-action click be passed around as a function of AccountQuickAction that calls back
 * into the bound DashboardFragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnQuickActionClickedReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "onQuickActionClicked",
    "onQuickActionClicked(Lcom/welnemex/android/dashboard/presentation/account/AccountQuickAction;)V",
    0,
), (AccountQuickAction) -> Any? {
    /**
     * The cast cannot fail here, because the constructor always binds a DashboardFragment as the
     * receiver.
     */
    override fun invoke(p1: AccountQuickAction): Any? =
        (receiver as DashboardFragment).onQuickActionClicked(p1)
}

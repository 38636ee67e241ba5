/*
 * Wraps showAccountTotal on a DashboardFragment as a function of DisplayAccountType, passing the
 * type through unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.account.model.DisplayAccountType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The last argument, 0, is the flags value, and the owner, name and descriptor let reflection
 * locate showAccountTotal on DashboardFragment.
 */
internal class ShowAccountTotalReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showAccountTotal",
    "showAccountTotal(Lcom/welnemex/android/account/model/DisplayAccountType;)V",
    0,
), (DisplayAccountType) -> Any? {
    override fun invoke(p1: DisplayAccountType): Any? =
        (receiver as DashboardFragment).showAccountTotal(p1)
}

/*
 * Lets the fragment's showTransferList be passed as a no-argument function that runs it on the
 * fragment given at construction.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowTransferListReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "showTransferList",
    "showTransferList()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).showTransferList()
}

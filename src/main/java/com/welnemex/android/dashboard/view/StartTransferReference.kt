/*
 * Wraps startTransfer as a no-argument function that runs it on the DashboardFragment given to the
 * constructor.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartTransferReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "startTransfer",
    "startTransfer()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).startTransfer()
}

/*
 * Exposes the fragment's connectAnAccount action as a no-argument function, so it can be passed
 * where a () -> Any? is expected.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the ()V descriptor mean the function takes no arguments and yields Unit.
 */
internal class ConnectAnAccountReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "connectAnAccount",
    "connectAnAccount()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).connectAnAccount()
}

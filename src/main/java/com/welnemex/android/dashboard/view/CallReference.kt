/*
 * Adapts a DashboardFragment's call method into a one-String function that passes the phone number
 * straight through.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single String entry in the descriptor.
 */
internal class CallReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "call",
    "call(Ljava/lang/String;)V",
    0,
), (String) -> Any? {
    override fun invoke(phoneNumber: String): Any? =
        (receiver as DashboardFragment).call(phoneNumber)
}

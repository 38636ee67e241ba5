/*
 * Makes showMessageList on a DashboardFragment callable as a () -> Any? value with no arguments to
 * pass.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowMessageListReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "showMessageList",
    "showMessageList()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).showMessageList()
}

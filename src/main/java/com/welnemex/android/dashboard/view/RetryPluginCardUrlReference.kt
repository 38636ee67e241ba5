/*
 * Offers the fragment's retryPluginCardUrl as a zero-argument function, and each call runs the
 * retry on the bound fragment.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RetryPluginCardUrlReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "retryPluginCardUrl",
    "retryPluginCardUrl()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).retryPluginCardUrl()
}

/*
 * Binds the fragment's pluginFrameworkPrimaryAction as a two-String function, forwarding both
 * strings unchanged and in the order received.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 matches the two String entries in the descriptor.
 */
internal class PluginFrameworkPrimaryActionReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    2,
    fragment,
    DashboardFragment::class.java,
    "pluginFrameworkPrimaryAction",
    "pluginFrameworkPrimaryAction(Ljava/lang/String;Ljava/lang/String;)V",
    0,
), (String, String) -> Any? {
    override fun invoke(
        p1: String,
        p2: String,
    ): Any? =
        (receiver as DashboardFragment).pluginFrameworkPrimaryAction(p1, p2)
}

/*
 * Forwards a MessageId to showMessageDetails on the bound fragment, exposing that method as a
 * function of one argument.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.message.model.MessageId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowMessageDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showMessageDetails",
    "showMessageDetails(Lcom/welnemex/android/message/model/MessageId;)V",
    0,
), (MessageId) -> Any? {
    /**
     * The descriptor ends in V, so this always yields Unit.
     */
    override fun invoke(p1: MessageId): Any? =
        (receiver as DashboardFragment).showMessageDetails(p1)
}

/*
 * Immutable view data for a single activity row, with text, icon and color values for each of its
 * parts.
 */
package com.welnemex.zelle.ui.activity

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestId

/**
 * Each Coproduct2 field holds exactly one of its two types, so the id is either a PaymentId or a
 * RequestId.
 */
data class ActivityItem(
    val activityId: Coproduct2<PaymentId, RequestId>,
    val avatarViewState: Coproduct2<StringProvider, String>,
    val primary: StringProvider,
    val secondary: StringProvider,
    val statusIconColor: Int,
    val statusIcon: Int,
    val statusColor: Int,
    val status: StringProvider,
    val amountColor: Int,
    val amount: StringProvider
)

package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * deliveryMethod pairs the row's delivery method with the enrolled method it sends through.
 */
data class RenderableDeliveryMethod(
    val title: Int,
    val description: StringProvider,
    val isSelected: Boolean,
    val showDivider: Boolean,
    val deliveryMethod: Pair<DeliveryMethod, TwoFactorEnrolledMethod>
)

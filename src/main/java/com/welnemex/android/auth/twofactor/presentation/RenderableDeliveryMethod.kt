package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * The enrolled-method half of deliveryMethod is nullable, so a row can exist without an enrolled
 * method.
 */
internal data class RenderableDeliveryMethod(
    val title: Int,
    val description: StringProvider,
    val isSelected: Boolean,
    val showDivider: Boolean,
    val deliveryMethod: Pair<DeliveryMethod, TwoFactorEnrolledMethod?>
)
